/*
 * Encrypts a string by turning it into bytes with the platform default charset, running one
 * doFinal pass and Base64-encoding the result; decrypt reverses these steps in the opposite order.
 * A null cipher gives null in both directions, and both sides must use the same charset.
 */
package com.cylanix.core.libs.accountsession.keychain

import android.util.Base64

import java.nio.charset.Charset

import javax.crypto.Cipher

class Post23Cryptographer : ICryptographer {
    override fun encrypt(cipher: Cipher?, data: String): String? {
        return cipher?.run {
            val byteData = data.toByteArray(Charset.defaultCharset())
            val encryptedData = cipher.doFinal(byteData)
            Base64.encodeToString(encryptedData, Base64.DEFAULT)
        }
    }

    override fun decrypt(cipher: Cipher?, encodedData: String): String? {
        return cipher?.run {
            val encryptedData = Base64.decode(encodedData, Base64.DEFAULT)
            val originalData = cipher.doFinal(encryptedData)
            return String(originalData, Charset.defaultCharset())
        }
    }
}
