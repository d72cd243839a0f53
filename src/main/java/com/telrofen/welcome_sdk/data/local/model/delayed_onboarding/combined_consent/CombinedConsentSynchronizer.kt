/*
 * Pushes one stored combined-consent entity to the server and records the outcome. syncFunction
 * sends the entity's consent id and user choice through the welcome repository, maps the reply
 * with CombinedConsentSyncFunction, and converts any failure into an ERROR result, so callers get
 * a result rather than an error signal. saveFunction stores such a result under the entity's id.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode

import io.reactivex.Completable
import io.reactivex.Single

class CombinedConsentSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: CombinedConsentModuleRepository,
    private val entity: CombinedConsentEntity
) : EntitySynchronizer {
    /**
     * Read once at construction, so later changes to the entity's flag are not seen here.
     */
    override val isSynced: Boolean = entity.isSynced
    private fun saveCompletable(result: CombinedConsentResult): Completable = run {
        // defer postpones the repository call until subscription, so building the Completable
        // writes nothing.
        Completable.defer { entityRepo.saveResult(result, entity.id) }
    }


    /**
     * data must be a CombinedConsentResult, or the cast throws ClassCastException.
     */
    override fun saveFunction(data: Any): Completable = saveCompletable(data as CombinedConsentResult)

    override fun sync(): Completable = super.sync()

    override fun syncFunction(): Single<CombinedConsentResult> {
        val params = SendCombinedConsentRequest(entity.consentId, entity.userConsented)
        return welcomeRepo.signCombinedConsent(params)
            .flatMap(CombinedConsentSyncFunction)
            .onErrorReturn {
                it.toErrorResult()
            }
    }

    private fun Throwable.toErrorResult() : CombinedConsentResult {
        return CombinedConsentResult(ResultCode.ERROR, this)
    }

}
