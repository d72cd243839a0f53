/*
 * Passes every call to the supplied KeyGeneratorHelper and adds its own rules only in generateKey,
 * which fixes the flags used for each new key name.
 */
package com.cylanix.security.keys

import com.cylanix.security.KeyGenerator
import com.cylanix.security.KeyGeneratorHelper
import java.security.Key

/**
 * Creates a key that requires user authentication, not bound to biometrics, with a validity duration of 5.
 */
internal class UserAuthBoundKeyGenerator(private val generatorHelper: KeyGeneratorHelper) : KeyGenerator {
    override fun cipherTransformation(): String {
        return generatorHelper.cipherTransformation()
    }

    override fun generateKey(keyName: String) {
        // Compared with SimpleKeyGenerator, userAuthRequired is true here. Compared with
        // BiometricBoundKeyGenerator, biometricBound is false and validityDuration is a positive 5
        // rather than -1.
        generatorHelper.generateKey(
            keyName = keyName,
            invalidatedByBiometricEnrollment = false,
            biometricBound = false,
            userAuthRequired = true,
            validityDuration = 5
        )
    }

    override fun getSecretKey(encrypt: Boolean, keyName: String, password: CharArray?): Key? {
        return generatorHelper.getSecretKey(encrypt, keyName, password)
    }
}
