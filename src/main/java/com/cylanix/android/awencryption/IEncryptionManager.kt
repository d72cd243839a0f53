/*
 * Encrypts and decrypts payloads with a given cipher, and obtains or stores ciphers by key name;
 * decrypt may return null.
 */
package com.cylanix.android.awencryption

import javax.crypto.Cipher

interface IEncryptionManager {
    fun encrypt(cipher: Cipher, payload: ByteArray): ByteArray
    fun decrypt(cipher: Cipher, encrypted: ByteArray): ByteArray?
    fun storeCipher(keyName: String, cipher: Cipher)
    fun decryptionCipher(keyName: String): Cipher
    fun encryptionCipher(keyName: String): Cipher
}
