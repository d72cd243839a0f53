/*
 * Declares text encryption and decryption with a caller-supplied cipher; both may return null or
 * throw padding and block-size errors.
 */
package com.cylanix.core.libs.accountbiometrics.keychain

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

interface ICryptographer {
    /**
     * Encrypts data.  Decrypting the result needs the cipher's IV.
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun encrypt(cipher: Cipher?, data: String): String?
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun decrypt(cipher: Cipher?, encodedData: String): String?
}
