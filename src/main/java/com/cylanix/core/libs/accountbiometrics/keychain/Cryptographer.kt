/*
 * Runs a prepared cipher over text: encrypt turns default-charset bytes into Base64 ciphertext,
 * and decrypt reverses both steps. A null cipher yields null, while padding or block-size errors
 * from doFinal reach the caller.
 */
package com.cylanix.core.libs.accountbiometrics.keychain

import android.util.Base64

import java.nio.charset.Charset

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

class Cryptographer : ICryptographer {
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    override fun encrypt(cipher: Cipher?, data: String): String? {
        if (cipher == null) {
            return null
        }

        // Both directions use the platform default charset, so the text only round-trips where
        // that charset matches.
        val dataBytes = data.toByteArray(Charset.defaultCharset())
        val encryptedBytes: ByteArray = cipher.doFinal(dataBytes)
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    override fun decrypt(cipher: Cipher?, encodedData: String): String? {
        if (cipher == null) {
            return null
        }
        // Base64 is decoded first, so malformed input throws IllegalArgumentException, which is
        // not declared here.
        return String(cipher.doFinal(Base64.decode(encodedData, Base64.DEFAULT)), charset = Charset.defaultCharset())
    }
}
