package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult

/**
 * Takes no prompt data; the same namespace is later passed to get or delete the stored value.
 */
interface ISetCredentialsUseCase {

    /**
     * Attempt to set securely stored credentials for a customer
     *
     * @param namespace: The location of the credentials within the secure storage store
     * @param data: The data to be securely stored
     * @return [BiometricsActionResult] representing the success or failure of the credentials saving
     */
    suspend fun setCredentials(namespace: String, data: String): BiometricsActionResult
}
