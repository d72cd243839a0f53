package com.cylanix.sportsbook.biometric

/**
 * The response relating to specific record.
 * @property nameSpace identifies the stored record.
 */
data class BiometricAuthPromoteWriteDataResult(
    val result: PromoteBiometricResult,
    val credentials: String? = null,
    val nameSpace: String? = null
)
