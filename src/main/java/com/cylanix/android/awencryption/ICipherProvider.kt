/*
 * Supplies ready-to-use encryption or decryption ciphers for a named key.
 */
package com.cylanix.android.awencryption

import javax.crypto.Cipher

interface ICipherProvider {
    fun decryptionCipher(keyName: String, iv: ByteArray?): Cipher
    fun encryptionCipher(keyName: String): Cipher
}
