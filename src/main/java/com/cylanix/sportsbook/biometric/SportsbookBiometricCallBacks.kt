package com.cylanix.sportsbook.biometric

import androidx.biometric.BiometricPrompt

import com.cylanix.android.core.EventBus

/**
 * Translates Android BiometricPrompt callbacks into events posted on the [EventBus].
 */
class SportsbookBiometricCallBacks(private val bus: EventBus) : BiometricPrompt.AuthenticationCallback() {

    /**
     * errorCode and errString are dropped, so every error posts the same event.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        bus.post(BiometricAuthenticationRejected)
    }

    override fun onAuthenticationFailed() {
        bus.post(BiometricAuthenticationFailed)
    }

    /**
     * The posted value is null when the result holds no crypto object.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        bus.post(BiometricAuthenticationSucceeded(result.cryptoObject?.cipher))
    }
}
