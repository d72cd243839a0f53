package com.cylanix.sportsbook.biometric

/**
 * The request instruction to clear the biometric authentication data.
 * @property nameSpace The unique storage name space to identify the biometric auth data.
 */
data class BiometricAuthClearDataRequest(
    val nameSpace: String
)
