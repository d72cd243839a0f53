package com.cylanix.sportsbook.biometric

/**
 * Provides the nameSpace string used to identify the record and prompt
 * title string used to be shown to user to do biometric authentication in offline storage.
 */
data class BiometricAuthReadDataRequest(
    val nameSpace: String,
    val promptTitle: String = ""
)
