/*
 * Synchronizes one stored process-id entity. syncFunction asks the welcome repository to process
 * the id and turns bad-request or fatal failures into an ERROR result. saveFunction persists an
 * IdProcessResult against the entity's process id.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import model.ResultPair
import io.reactivex.Completable
import io.reactivex.Single

class ProcessIdSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: ProcessIdModuleRepository,
    private val entity: ProcessIdEntity
) : EntitySynchronizer {

    // Sync state is taken once, when the synchronizer is created.
    private val synced: Boolean = entity.isSynced

    /**
     * Returns the value captured at construction, not a fresh read of the entity.
     */
    override fun isSynced(): Boolean = synced

    /**
     * Defer postpones the repository call until subscription, so each subscription sends a new
     * request.
     */
    override fun syncFunction(): Single<out IdProcessResult> = Single.defer {
        // Only the first emission counts; a cast failure or empty stream becomes an error handled
        // below.
        welcomeRepo.processId(false)
            .map { (it as ResultPair<*>).result as IdProcessResult }
            .firstOrError()
            .onErrorResumeNext { throwable ->
                // Bad requests and error codes flagged by ErrorUtils end as an ERROR result
                // instead of failing the sync.
                if (throwable.isBadRequestError() ||
                    ErrorUtils.isFatalErrorCode(ErrorUtils.getErrorCode(throwable))
                ) {
                    Single.just(IdProcessResult(ResultCode.ERROR, null).apply { error = throwable })
                } else {
                    // Other failures propagate, so the sync itself fails.
                    Single.error(throwable)
                }
            }
    }

    /**
     * Any argument that is not an IdProcessResult throws ClassCastException here, before a
     * Completable exists.
     */
    override fun saveFunction(result: Any?) = saveResult(result as IdProcessResult)

    /**
     * Defer means nothing is saved until the Completable is subscribed.
     */
    private fun saveResult(result: IdProcessResult) = Completable.defer {
        entityRepo.saveProcess(result, entity.processIdOf())
    }
}
