/*
 * Declares reactive access to process-id module rows. The lookup by id returns Maybe, insert emits
 * a Long, and update and deleteAll return Completable.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface ProcessIdDao {

    fun getProcessId(id: Long): Maybe<ProcessIdEntity>

    fun insertProcessId(processIdEntity: ProcessIdEntity): Single<Long>

    fun updateProcessId(processIdEntity: ProcessIdEntity): Completable

    fun deleteAll(): Completable
}
