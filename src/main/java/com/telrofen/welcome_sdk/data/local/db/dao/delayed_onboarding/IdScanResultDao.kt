/*
 * Inserts ID-scan result rows one at a time, emitting a Long for each insert, and clears them all
 * with deleteAll.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity
import io.reactivex.Completable
import io.reactivex.Single

interface IdScanResultDao {

    fun insertIdScanResult(idScanResult: IdScanResultEntity): Single<Long>

    fun deleteAll(): Completable
}
