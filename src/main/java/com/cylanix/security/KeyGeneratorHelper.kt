/*
 * Declares the key operations that the module hands to every KeyGenerator. Key generation takes
 * each authentication option explicitly rather than fixing it.
 */
package com.cylanix.security

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException

interface KeyGeneratorHelper {

    fun cipherTransformation(): String

    @Throws(
        InvalidAlgorithmParameterException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    /**
     * Because these flags and the duration are explicit, the module can feed one helper to the
     * simple, user-auth-bound and biometric-bound generators alike.
     */
    fun generateKey(
        keyName: String,
        biometricBound: Boolean,
        invalidatedByBiometricEnrollment: Boolean,
        userAuthRequired: Boolean,
        validityDuration: Int
    )

    @Throws(IOException::class, UnrecoverableKeyException::class)
    fun getSecretKey(encrypt: Boolean, keyName: String, password: CharArray?): Key?
}
