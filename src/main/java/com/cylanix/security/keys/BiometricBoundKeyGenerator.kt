package com.cylanix.security.keys

import com.cylanix.security.KeyGenerator
import com.cylanix.security.KeyGeneratorHelper
import java.security.Key

/**
 * Generates a biometrically bound key that requires user authentication on every use.
 */
internal class BiometricBoundKeyGenerator(private val generatorHelper: KeyGeneratorHelper) : KeyGenerator {
    override fun cipherTransformation(): String {
        return generatorHelper.cipherTransformation()
    }

    /**
     * Only this generator passes biometricBound = true, and its validityDuration of -1 differs
     * from the 0 and 5 used by the other generators.
     */
    override fun generateKey(keyName: String) {
        generatorHelper.generateKey(
            keyName = keyName,
            biometricBound = true,
            invalidatedByBiometricEnrollment = false,
            userAuthRequired = true,
            validityDuration = -1
        )
    }

    override fun getSecretKey(encrypt: Boolean, keyName: String, password: CharArray?): Key? {
        return generatorHelper.getSecretKey(encrypt, keyName, password)
    }
}
