/*
 * Declares reactive access to ID-scan rows. The lookup by id may complete empty, insert emits a
 * Long, update rewrites a row, and getFilesForDeletion returns a Single list.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface IdScanDao {

    fun getIdScanById(id: Long): Maybe<IdScanEntity>

    fun getFilesForDeletion(): Single<List<IdScanEntity>>

    fun insertIdScan(idScanEntity: IdScanEntity): Single<Long>

    fun update(scanEntity: IdScanEntity): Completable

    fun deleteAll(): Completable
}
