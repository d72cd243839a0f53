/*
 * Keeps one prompt-info builder that setPromptInfo fills and authenticate builds from. AndroidX
 * build() rejects a missing title or negative button text, so setPromptInfo has to run before
 * authenticate. Each authenticate call creates a new BiometricPrompt for the given activity. The
 * injected callback then receives the results on the injected executor.
 */
package com.cylanix.sportsbook.biometric

import android.content.Context

import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricManager
import androidx.fragment.app.FragmentActivity

import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint

import java.security.InvalidKeyException
import java.util.concurrent.Executor

import javax.crypto.Cipher

/**
 * Shows the AndroidX BiometricPrompt with the given callback and reports whether
 * biometric authentication is available.
 */
class SportsbookBiometricManager(
    private val executor: Executor,
    private val callback: BiometricPrompt.AuthenticationCallback
) {
    private var promptInfo: BiometricPrompt.PromptInfo.Builder = BiometricPrompt.PromptInfo.Builder()

    fun authenticate(host: FragmentActivity, cipher: Cipher) {
        val biometricPrompt = BiometricPrompt(host, executor, callback)
        try {
            // The cipher is wrapped in a CryptoObject, so a successful result hands the same
            // cipher back to the callback.
            biometricPrompt.authenticate(promptInfo.build(), BiometricPrompt.CryptoObject(cipher))
        } catch (exception: InvalidKeyException) {
            // If InvalidKeyException is thrown, it is only logged as a diagnostic event, and the
            // callback receives nothing for this attempt.
            AppMonitor.instance
                .logEvent(
                    "BIOMETRIC",
                    mapOf(Pair("message", "Failed to show the biometric prompt $exception")),
                    HandlingHint.DIAGNOSTIC
                )
        }
    }

    fun biometricAvailable(context: Context): Int {
        val biometricManager = BiometricManager.from(context)
        // Returns the raw BiometricManager status code, for example BIOMETRIC_SUCCESS when
        // biometrics can be used.
        return biometricManager.canAuthenticate()
    }

    fun setPromptInfo(title: String, subtitle: String, cancelText: String) {
        // Mutates the shared builder, so later calls overwrite earlier values.
        promptInfo = promptInfo.setTitle(title).setNegativeButtonText(cancelText).setSubtitle(subtitle)
    }
}
