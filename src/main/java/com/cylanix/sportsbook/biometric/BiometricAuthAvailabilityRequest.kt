package com.cylanix.sportsbook.biometric

/**
 * Provides the nameSpace string used to identify the record in offline storage.
 */
data class BiometricAuthAvailabilityRequest(
    val nameSpace: String
)
