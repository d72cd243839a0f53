package com.cylanix.core.libs.accountsession.keychain

import javax.crypto.Cipher

/**
 * A protocol providing encryption and decryption for string data.
 */
interface ICryptographer {
    /**
     * Decrypts the data.
     *
     * @param cipher: A [Cipher] object that represents the cryptographic algorithm & parameters.
     * @param encodedData: The data to decrypt.
     */
    fun decrypt(cipher: Cipher?, encodedData: String): String?

    /**
     * Encrypts data.
     *
     * @param cipher: A [Cipher] object that represents the cryptographic algorithm & parameters.
     * @param data: The data to encrypt.
     */
    fun encrypt(cipher: Cipher?, data: String): String?
}
