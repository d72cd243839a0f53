package com.cylanix.core.libs.accountterms.contract

import androidx.annotation.MainThread

import com.cylanix.coremodules.config.contract.AppDomain

import kotlinx.coroutines.Deferred

/**
 * Interface to abstract implementation for handling the acceptance of terms for a user's account from
 * within the app.
 *
 */
public interface ITerms {
    /**
     * Present terms agreement.
     *
     * @param domain
     * The [AppDomain] to use for the terms flow.
     *
     * @return A task that will complete when the user has interacted with the terms. The [Deferred]
     * returns a [Boolean] value indicating if the user accepted the terms.
     */
    @MainThread
    public fun acceptTermsAsync(domain: AppDomain?): Deferred<Boolean>
}
