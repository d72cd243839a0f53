/*
 * Delegates saving data under a namespace to secure storage and returns its BiometricsActionResult
 * as is; no prompt alert data is passed.
 */
package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult
import com.cylanix.core.libs.accountbiometrics.store.ISecureStorage

internal class SetCredentialsUseCase(
    private val secureStorage: ISecureStorage
) : ISetCredentialsUseCase {

    override suspend fun setCredentials(namespace: String, data: String): BiometricsActionResult {
        return secureStorage.setCredentials(namespace, data)
    }
}
