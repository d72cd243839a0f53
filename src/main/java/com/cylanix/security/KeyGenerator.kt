/*
 * Declares how to create and look up keys by name, and the cipher transformation used with those
 * keys.
 */
package com.cylanix.security

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException

interface KeyGenerator {

    @Throws(
        InvalidAlgorithmParameterException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    fun generateKey(keyName: String)

    /**
     * CipherProviderImp passes true when encrypting and false when decrypting, and treats a null
     * return as no key under that name.
     */
    @Throws(IOException::class, UnrecoverableKeyException::class)
    fun getSecretKey(encrypt: Boolean, keyName: String, password: CharArray? = null): Key?

    fun cipherTransformation(): String
}
