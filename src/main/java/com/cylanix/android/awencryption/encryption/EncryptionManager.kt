/*
 * Wraps ciphers from the cipher provider and keeps each key's IV in secure storage under
 * "<keyName>_iv", so keyName "token" uses "token_iv". The expected order is encryptionCipher,
 * encrypt and storeCipher, then later decryptionCipher with the same name and decrypt, which reads
 * the IV that storeCipher saved.
 */
package com.cylanix.android.awencryption.encryption

import com.cylanix.android.awencryption.ICipherProvider
import com.cylanix.android.awencryption.IEncryptionManager
import com.cylanix.android.awencryption.ISecureStorageProvider

import javax.crypto.Cipher

class EncryptionManager(
    private val cipherProvider: ICipherProvider,
    private val storageProvider: ISecureStorageProvider
) : IEncryptionManager {

    /**
     * Any failure, such as a wrong key or bad padding, is rethrown as a plain Exception with the
     * original as its cause.
     */
    override fun decrypt(cipher: Cipher, encrypted: ByteArray): ByteArray? =
        try {
            cipher.doFinal(encrypted)
        } catch (e: Exception) {
            e.printStackTrace()
            throw Exception("Unable to decrypt due to $e", e)
        }

    override fun decryptionCipher(keyName: String): Cipher {
        val encryptionIvKey = "${keyName}_iv"
        val iv = storageProvider.retrieve(encryptionIvKey)
        return cipherProvider.decryptionCipher(keyName, iv)
    }

    override fun encrypt(cipher: Cipher, payload: ByteArray): ByteArray =
        try {
            cipher.doFinal(payload)
        } catch (e: Exception) {
            e.printStackTrace()
            throw Exception("Unable to encrypt due to $e", e)
        }

    override fun encryptionCipher(keyName: String): Cipher = cipherProvider.encryptionCipher(keyName)

    override fun storeCipher(keyName: String, cipher: Cipher) {
        // A cipher without an IV returns null here, and then nothing is stored.
        cipher.iv?.let {
            val encryptionIvKey = "${keyName}_iv"
            storageProvider.store(encryptionIvKey, it)
        }
    }
}
