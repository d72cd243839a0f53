/*
 * Inserts process-id result rows one at a time, emitting a Long for each insert, and clears them
 * all with deleteAll.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity
import io.reactivex.Completable
import io.reactivex.Single

interface ProcessIdResultDao {

    fun insertProcessIdResult(processIdResult: ProcessIdResultEntity): Single<Long>

    fun deleteAll(): Completable
}
