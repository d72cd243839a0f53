package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult

/**
 * Each namespace is addressed separately, so the exact namespace string used when saving must be
 * passed.
 */
interface IDeleteCredentialsUseCase {

    /**
     * Attempt to delete securely stored credentials for the customer
     *
     * @param namespace: The location of the credentials within the secure storage store
     * @return [BiometricsActionResult] representing the result of the credentials deletion
     */
    suspend fun deleteCredentials(namespace: String): BiometricsActionResult
}
