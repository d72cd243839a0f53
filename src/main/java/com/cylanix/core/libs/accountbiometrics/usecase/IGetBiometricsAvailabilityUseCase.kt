package com.cylanix.core.libs.accountbiometrics.usecase

import com.cylanix.core.libs.accountbiometrics.contract.BiometricsAvailability

/**
 * The result combines the device's biometric capability with whether credentials exist in the
 * namespace.
 */
interface IGetBiometricsAvailabilityUseCase {

    /**
     * Checks the availability of biometrics on the device
     *
     * @param namespace: The location where the credentials are to be searched within the secure storage store.
     * @return BiometricsAvailability
     */
    fun getAvailability(namespace: String): BiometricsAvailability
}
