/*
 * Encrypts and decrypts strings with a block-limited cipher by splitting data into blockSize
 * pieces. Each piece goes through its own doFinal call, the results are joined in order, and the
 * whole is Base64-encoded. decrypt decodes the text, splits the ciphertext by the same blockSize
 * and joins the decrypted pieces. Text uses the default charset, and a null cipher returns null.
 */
package com.cylanix.core.libs.accountsession.keychain

import android.util.Base64

import java.nio.charset.Charset

import javax.crypto.Cipher

class Pre23Cryptographer : ICryptographer {
    /**
     * implement chunking to allow for encrypting and then decrypting of size > block size
     */
    override fun encrypt(cipher: Cipher?, data: String): String? {
        return cipher?.run {
            val byteData = data.toByteArray(Charset.defaultCharset())
            if (byteData.size <= cipher.blockSize) {
                val encryptedData = cipher.doFinal(byteData)
                Base64.encodeToString(encryptedData, Base64.DEFAULT)
            } else {
                // Example with a blockSize of 16: 40 bytes split into pieces of 16, 16 and 8
                // bytes. Each piece is encrypted separately, and reduce concatenates the three
                // outputs in their original order.
                val encryptedData = byteData.toList().chunked(blockSize).map {
                    doFinal(it.toByteArray())
                }.reduce { acc, byteArray -> acc + byteArray }
                return Base64.encodeToString(encryptedData, Base64.DEFAULT)
            }
        }
    }

    /**
     * implement chunking to allow for decrypting of data > block size, encrypted by this class
     */
    override fun decrypt(cipher: Cipher?, encodedData: String): String? {

        return cipher?.run {
            val encryptedData = Base64.decode(encodedData, Base64.DEFAULT)
            if (encryptedData.size <= cipher.blockSize) {
                val originalData = cipher.doFinal(encryptedData)
                return String(originalData, Charset.defaultCharset())
            } else {
                val originalData = encryptedData.toList().chunked(cipher.blockSize).map {
                    doFinal(it.toByteArray())
                }.reduce { acc, bytes -> acc + bytes }
                return String(originalData, Charset.defaultCharset())
            }
        }
    }
}
