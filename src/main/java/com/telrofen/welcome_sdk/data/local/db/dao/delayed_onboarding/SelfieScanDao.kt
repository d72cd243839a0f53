/*
 * Declares reactive access to selfie-scan rows. The lookup by id may complete empty, insert emits
 * a Long, update rewrites a row, and getFilesForDeletion returns the scans as a Single list.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface SelfieScanDao {

    fun getSelfieScanById(id: Long): Maybe<SelfieScanEntity>

    fun getFilesForDeletion(): Single<List<SelfieScanEntity>>

    fun insertSelfieScan(selfieScanEntity: SelfieScanEntity): Single<Long>

    fun update(selfieScanEntity: SelfieScanEntity): Completable

    fun deleteAll(): Completable
}
