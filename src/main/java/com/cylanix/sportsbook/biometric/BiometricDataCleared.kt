package com.cylanix.sportsbook.biometric

/**
 * The response to the request to delete the biometric storage.
 * @property result is current result status.
 */
data class BiometricDataCleared(
    val result: String
)
