package com.cylanix.core.libs.accountverification

import androidx.annotation.MainThread

import com.cylanix.coremodules.config.contract.AppDomain

/**
 * Interface to abstract implementation for handling the presentation
 * of account verification flows from within the app.
 */
public interface IVerificationPresenter {

    /**
     * Present verification flow in a modal container.
     *
     * @param domain
     * The [AppDomain] to use for the verification flow.
     * By default, the verification flow will be presented for the [AppDomain] returned by
     * [ICoreConfig].
     *
     * @return A task that will complete when the user has interacted with the verification flow. The
     * resulting value will be true, or false, based on whether the user actually completed the flow.
     */
    @MainThread
    public suspend fun presentVerification(domain: AppDomain?): Boolean
}
