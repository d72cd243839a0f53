package com.cylanix.sportsbook.biometric

/**
 * Returns previously encrypted biometric data as a decrypted string.
 * @property decryptedCredentials is the decrypted stored text.
 */
data class BiometricDataAvailable(
    val decryptedCredentials: String
)
