/*
 * Declares how to get a cipher for a named key in each direction. Encryption also declares
 * NoSuchProviderException, because CipherProviderImp may generate a missing key. Decryption
 * accepts an optional IV.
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

interface CipherProvider {
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        NoSuchPaddingException::class
    )
    fun encryptionCipher(keyName: String): Cipher

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        NoSuchPaddingException::class
    )
    /**
     * In CipherProviderImp, a null iv initialises the cipher without an IvParameterSpec, and a
     * non-null iv is wrapped in one.
     */
    fun decryptionCipher(keyName: String, iv: ByteArray?): Cipher
}
