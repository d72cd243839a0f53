package com.cylanix.core.libs.accountbiometrics.contract

/**
 * Represents the biometric authentication availability status on the device.
 *
 *  - [NOT_SUPPORTED]: The device does not support biometric authentication.
 *  - [NOT_ENROLLED]: The device has no biometrics enrolled.
 *  - [NO_DATA]: The device supports biometrics but no user credentials have been added.
 *  - [DATA]: The device has enrolled biometrics and stored user credentials.
 */
enum class BiometricsAvailability {
    /**
     * NO_DATA and DATA both imply supported, enrolled biometrics; only stored credentials tell
     * them apart.
     */
    NOT_SUPPORTED,
    NOT_ENROLLED,
    NO_DATA,
    DATA
}
