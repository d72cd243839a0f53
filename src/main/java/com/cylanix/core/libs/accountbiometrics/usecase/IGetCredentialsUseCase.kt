package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.contract.GetCredentialsResult

/**
 * Suspends, so call it from a coroutine; the outcome is carried in the returned result type.
 */
interface IGetCredentialsUseCase {

    /**
     * Attempt to retrieve the securely stored credentials for a customer
     *
     * @param namespace: The location of the credentials within the secure storage store
     * @return [GetCredentialsResult] representing the result of the credentials retrieval result
     */
    suspend fun getCredentials(namespace: String): GetCredentialsResult
}
