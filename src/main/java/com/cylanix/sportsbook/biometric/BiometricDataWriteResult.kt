package com.cylanix.sportsbook.biometric

/**
 * The response indicating the result of writing of the credentials.
 * @property result is current status.
 */
data class BiometricDataWriteResult(
    val result: String
)
