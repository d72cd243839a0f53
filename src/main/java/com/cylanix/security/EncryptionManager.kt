/*
 * Declares operations for encrypting and decrypting bytes with a prepared Cipher, for keeping a
 * cipher under a key name, and for getting ciphers by key name. encrypt and decrypt return
 * nullable results, so callers must handle a null outcome.
 */
package com.cylanix.security

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

interface EncryptionManager {
    fun encrypt(cipher: Cipher, payload: ByteArray): ByteArray?

    fun decrypt(cipher: Cipher, encrypted: ByteArray): ByteArray?

    fun storeCipher(keyName: String, cipher: Cipher)

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        NoSuchPaddingException::class
    )
    /**
     * Takes no IV argument, unlike CipherProvider.decryptionCipher.
     */
    fun decryptionCipher(keyName: String): Cipher

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        NoSuchPaddingException::class
    )
    /**
     * Declares NoSuchProviderException as well, matching CipherProvider.encryptionCipher.
     */
    fun encryptionCipher(keyName: String): Cipher
}
