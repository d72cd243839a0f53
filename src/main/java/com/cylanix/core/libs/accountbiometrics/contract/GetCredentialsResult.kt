/*
 * Outcome of reading stored credentials: the credential string on success, or cancellation, or
 * failure.
 */
package com.cylanix.core.libs.accountbiometrics.contract

sealed class GetCredentialsResult {
    data class Success(val credentials: String) : GetCredentialsResult()
    object Cancelled : GetCredentialsResult()
    object Failed : GetCredentialsResult()
}
