/*
 * Forwards the namespace, the data to store and the alert data for the authentication prompt to
 * secure storage, and returns its BiometricsActionResult unchanged; this class adds no checks of
 * its own.
 */
package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult
import com.cylanix.core.libs.accountbiometrics.store.ISecureStorage

internal class PromoteAndSetCredentialsUseCase(
    private val secureStorage: ISecureStorage
) : IPromoteAndSetCredentialsUseCase {

    override suspend fun promoteAndSetCredentials(namespace: String, data: String, alertData: BiometricAlertData): BiometricsActionResult {
        return secureStorage.promoteAndSetCredentials(namespace, data, alertData)
    }
}
