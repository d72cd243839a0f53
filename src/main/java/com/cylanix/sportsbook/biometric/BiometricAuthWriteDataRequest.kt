package com.cylanix.sportsbook.biometric

/**
 * Provides the credentials to store and the nameSpace string used to identify
 * the record in offline storage.
 */
data class BiometricAuthWriteDataRequest(
    val credentials: String,
    val nameSpace: String,
    val promptTitle: String = ""
)
