/*
 * Inserts selfie-scan result rows one at a time, emitting a Long for each insert, and removes
 * every one of them through deleteAll.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity
import io.reactivex.Completable
import io.reactivex.Single

interface SelfieScanResultDao {

    fun insertSelfieScanResult(selfieScanResult: SelfieScanResultEntity): Single<Long>

    fun deleteAll(): Completable
}
