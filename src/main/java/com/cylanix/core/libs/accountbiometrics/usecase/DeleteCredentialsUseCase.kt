/*
 * Turns the storage layer's boolean delete outcome for a namespace into a BiometricsActionResult,
 * adding no other logic.
 */
package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult
import com.cylanix.core.libs.accountbiometrics.store.ISecureStorage

internal class DeleteCredentialsUseCase(
    private val secureStorage: ISecureStorage
) : IDeleteCredentialsUseCase {

    override suspend fun deleteCredentials(namespace: String): BiometricsActionResult {
        // Any false from storage maps to FAILURE, and its cause is not passed on.
        return if (secureStorage.deleteCredentials(namespace)) {
            BiometricsActionResult.SUCCESS
        } else {
            BiometricsActionResult.FAILURE
        }
    }
}
