package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult

/**
 * Unlike ISetCredentialsUseCase, this takes prompt text, so saving is tied to an authentication
 * prompt shown to the user.
 */
interface IPromoteAndSetCredentialsUseCase {

    /**
     * Promote and attempt to set securely stored credentials for a customer
     *
     * @param namespace: The location of the credentials within the secure storage store
     * @param data: The data to be securely stored
     * @param alertData: Data to display on the authentication prompt
     * @return [BiometricsActionResult] representing the success or failure of the credentials saving
     */
    suspend fun promoteAndSetCredentials(namespace: String, data: String, alertData: BiometricAlertData): BiometricsActionResult
}
