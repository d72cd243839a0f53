/*
 * Hands a credential lookup for a namespace straight to secure storage and returns its
 * GetCredentialsResult unchanged.
 */
package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.contract.GetCredentialsResult
import com.cylanix.core.libs.accountbiometrics.store.ISecureStorage

internal class GetCredentialsUseCase(
    private val secureStorage: ISecureStorage
) : IGetCredentialsUseCase {

    override suspend fun getCredentials(namespace: String): GetCredentialsResult {
        return secureStorage.getCredentials(namespace)
    }
}
