/*
 * These are the modes the biometric prompt activity can be launched with. Each one is Serializable
 * so it can travel as an intent extra, and GetCredentials carries the IV that decryption needs.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import java.io.Serializable

/**
 * BiometricsPromptMode determines which prompt [BiometricsPromptActivity] presents when launched.
 */
sealed interface BiometricsPromptMode : Serializable {
    data class GetCredentials(val iv: String?) : BiometricsPromptMode
    data class PromoteAndSetCredentials(val alertData: BiometricAlertData) : BiometricsPromptMode
    object SetCredentials : BiometricsPromptMode
    object Failure : BiometricsPromptMode
}
