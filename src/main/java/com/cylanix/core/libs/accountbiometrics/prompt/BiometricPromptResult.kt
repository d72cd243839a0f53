/*
 * Outcome of a biometric prompt: success carries the cipher, otherwise failure or cancellation.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import javax.crypto.Cipher

internal sealed interface BiometricPromptResult {
    data class Success(val cipher: Cipher) : BiometricPromptResult
    object Failed : BiometricPromptResult
    object Cancelled : BiometricPromptResult
}
