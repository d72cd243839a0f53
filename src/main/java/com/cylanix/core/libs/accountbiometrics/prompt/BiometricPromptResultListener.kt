/*
 * Turns biometric prompt callbacks into a stream of BiometricPromptResult values that callers
 * collect from result. Each callback launches a coroutine in the supplied scope to emit one value,
 * so the callback returns at once and delivery happens on that scope. onFailure lets other code
 * push a Failed result into the same stream.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class BiometricPromptResultListener(
    private val coroutineScope: CoroutineScope
) : BiometricPrompt.AuthenticationCallback() {

    /**
     * There is no replay and no buffer. emit waits for current collectors, and a result emitted
     * while nothing collects is dropped, so collection has to start before the prompt can report
     * anything.
     */
    private val _result = MutableSharedFlow<BiometricPromptResult>()

    val result: SharedFlow<BiometricPromptResult> = _result.asSharedFlow()

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)

        val crypto = result.cryptoObject

        val cipher = crypto?.cipher

        // Success is only reported with a cipher; an authentication whose result has no crypto
        // object or no cipher becomes Failed.
        if (cipher == null) {
            coroutineScope.launch {
                _result.emit(BiometricPromptResult.Failed)
            }
        } else {
            coroutineScope.launch {
                _result.emit(BiometricPromptResult.Success(cipher))
            }
        }
    }

    /**
     * Only the error code decides the outcome; errString is not used.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)

        coroutineScope.launch {
            _result.emit(
                when (errorCode) {
                    // Cancel, negative button, timeout and user cancel all map to Cancelled; any
                    // other code, such as a lockout, maps to Failed.
                    BiometricPrompt.ERROR_CANCELED -> BiometricPromptResult.Cancelled
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> BiometricPromptResult.Cancelled
                    BiometricPrompt.ERROR_TIMEOUT -> BiometricPromptResult.Cancelled
                    BiometricPrompt.ERROR_USER_CANCELED -> BiometricPromptResult.Cancelled
                    else -> BiometricPromptResult.Failed
                }
            )
        }
    }

    /**
     * Emits Failed in the same way as the callbacks, so collectors cannot tell which path produced
     * it.
     */
    fun onFailure() {
        coroutineScope.launch {
            _result.emit(BiometricPromptResult.Failed)
        }
    }

}
