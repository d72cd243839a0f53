package com.cylanix.security.encryption

import com.cylanix.security.CipherProvider
import com.cylanix.security.EncryptionManager
import com.cylanix.security.SecureStorageProvider
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

/**
 * Filename: EncryptionManagerImp
 *
 * Purpose: Implementation of [EncryptionManager].
 *
 * @param cipherProvider object to provide ciphers for encryption/ decryption
 * @param storageProvider object to store encryption and decryption ivs.
 *
 * Dependencies: SecureStorageProvider, CipherProvider
 */
class EncryptionManagerImp(
    private val cipherProvider: CipherProvider,
    private val storageProvider: SecureStorageProvider
): EncryptionManager {

    /**
     * Generate an encryption cipher for the specific key name
     * @param keyName alias for key in internal storage.
     * @return an encryption [Cipher] object
     */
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
     * No IV is read here because the encryption cipher produces its own. Call storeCipher
     * afterwards, since decryptionCipher reads the IV only from storage.
     */
    override fun encryptionCipher(keyName: String): Cipher {
        return cipherProvider.encryptionCipher(keyName)
    }

    /**
     * Generate an decryption cipher for the specific key name
     * @param keyName alias for key in internal storage.
     * @return an decryption [Cipher] object
     */
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        NoSuchPaddingException::class
    )
    override fun decryptionCipher(keyName: String): Cipher {
        // The "_iv" suffix must match the one used in storeCipher. If nothing was stored under
        // that name, a null IV is passed on to the cipher provider.
        val iv: ByteArray? = storageProvider.retrieve("${keyName}_iv")
        return cipherProvider.decryptionCipher(keyName, iv)
    }

    /**
     * Encrypt the provided payload using the provided cipher.
     * @param cipher cipher to be used for encryption
     * @param payload thing to be encrypted
     * @return the provided payload in an encrypted [ByteArray] format
     */
    override fun encrypt(
        cipher: Cipher,
        payload: ByteArray
    ): ByteArray {
        // Any failure is rethrown as a plain Exception with the original as its cause, so callers
        // cannot catch specific crypto exceptions by type.
        try {
            return cipher.doFinal(payload)
        } catch (ex: Exception) {
            ex.printStackTrace()
            throw Exception("Unable to encrypt due to $ex", ex)
        }
    }

    /**
     * Decrypt the provided payload using the provided cipher.
     * @param cipher cipher to be used for decryption
     * @param encrypted thing to be decrypted
     * @return the provided payload in an decrypted [ByteArray] format
     */
    override fun decrypt(
        cipher: Cipher,
        encrypted: ByteArray
    ): ByteArray? {
        // Failures are rethrown wrapped in a plain Exception rather than returned as null, and the
        // original exception is kept as the cause.
        try {
            return cipher.doFinal(encrypted)
        } catch (ex: Exception) {
            ex.printStackTrace()
            throw Exception("Unable to decrypt due to $ex", ex)
        }
    }

    /**
     * Store the IV of a [Cipher] object in internal storage with the provided key name.
     * @param keyName alias for the [Cipher] whose IV is stored.
     * @param cipher the [Cipher] whose IV is stored in internal storage.
     */
    override fun storeCipher(keyName: String, cipher: Cipher) {
        // Modes without an IV give null here, so nothing is stored. Any IV stored earlier under
        // the same name is then left in place.
        cipher.iv?.let { storageProvider.store("${keyName}_iv", it) }
    }
}
