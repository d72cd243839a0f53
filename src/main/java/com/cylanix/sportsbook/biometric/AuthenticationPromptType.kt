package com.cylanix.sportsbook.biometric

/**
 * Defines types of authentication prompt to encrypt or decrypt data.
 */
enum class AuthenticationPromptType {
    /**
     * One value per direction; no prompt type covers both encrypting and decrypting.
     */
    ENCRYPTION,
    DECRYPTION
}
