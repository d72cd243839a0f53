/*
 * Encrypts and decrypts strings with a cipher that the caller has already initialized, and stores
 * the ciphertext as Base64 text.
 */
package com.cylanix.core.libs.accountbiometrics.keychain

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher

/**
 * Crypto functions that are unique to the current OS version, android 23+
 *
 */

public class Post23Cryptographer : ICryptographer {
    override fun decrypt(cipher: Cipher?, encodedData: String): String? {
        if (cipher == null) return null

        // Reverses encrypt: Base64 to bytes, then doFinal, then bytes to text in the default
        // charset, the same charset that encrypt uses.
        val data = cipher.doFinal(Base64.decode(encodedData, Base64.DEFAULT))
        return String(data, Charset.defaultCharset())
    }

    override fun encrypt(cipher: Cipher?, data: String): String? {
        if (cipher == null) return null

        return Base64.encodeToString(cipher.doFinal(data.toByteArray(Charset.defaultCharset())), Base64.DEFAULT)
    }
}
