/*
 * Declares storage for one credential string per namespace. Each credential can be set, set with
 * alert data, read, deleted or checked for. All calls except hasCredentials are suspend functions.
 */
package com.cylanix.core.libs.accountbiometrics.store

import com.cylanix.core.libs.accountbiometrics.contract.GetCredentialsResult
import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult

interface ISecureStorage {
    suspend fun setCredentials(namespace: String, data: String): BiometricsActionResult
    suspend fun getCredentials(namespace: String): GetCredentialsResult
    suspend fun deleteCredentials(namespace: String): Boolean
    fun hasCredentials(namespace: String): Boolean
    suspend fun promoteAndSetCredentials(
        namespace: String,
        data: String,
        alertData: BiometricAlertData
    ): BiometricsActionResult
}
