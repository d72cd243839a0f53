/*
 * Reports what biometric login can offer for a namespace. It asks the platform BiometricManager
 * whether strong biometrics can authenticate, and checks secure storage for saved credentials only
 * when they can. The Context is resolved from ICoreConfig through the IoC container on every
 * access, so that config must be registered before getAvailability is called.
 */
package com.cylanix.core.libs.accountbiometrics.usecase

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import com.cylanix.core.libs.accountbiometrics.contract.BiometricsAvailability
import com.cylanix.core.libs.accountbiometrics.store.ISecureStorage
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC

internal class GetBiometricsAvailabilityUseCase(
    private val coreIoC: ICoreIoC,
    private val secureStorage: ISecureStorage
) : IGetBiometricsAvailabilityUseCase {

    /**
     * Throws IllegalArgumentException when ICoreConfig does not resolve or has no context.
     */
    private val context: Context
        get() = requireNotNull(coreIoC.resolve(ICoreConfig::class.java)?.context) {
            "Please ensure that context is registered on ICoreConfig"
        }

    private fun getBiometricsManager(): BiometricManager {
        return BiometricManager.from(context)
    }

    override fun getAvailability(namespace: String): BiometricsAvailability {
        return when (getBiometricsManager().canAuthenticate(BIOMETRIC_STRONG)) {
            BIOMETRIC_SUCCESS -> {
                if (secureStorage.hasCredentials(namespace)) {
                    BiometricsAvailability.DATA
                } else {
                    BiometricsAvailability.NO_DATA
                }
            }
            // Hardware that is present but currently unavailable is reported the same way as no
            // enrolled biometrics.
            BIOMETRIC_ERROR_NONE_ENROLLED,
            BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                BiometricsAvailability.NOT_ENROLLED
            }
            BIOMETRIC_ERROR_NO_HARDWARE -> {
                BiometricsAvailability.NOT_SUPPORTED
            }
            else -> {
                // Any status code not matched above also yields NOT_SUPPORTED.
                BiometricsAvailability.NOT_SUPPORTED
            }
        }
    }

}
