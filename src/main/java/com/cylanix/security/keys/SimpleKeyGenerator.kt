/*
 * Produces keys through the shared KeyGeneratorHelper with no user authentication, no biometric
 * binding and a validity duration of 0. cipherTransformation and getSecretKey pass straight to the
 * helper, so the only difference from the other generators is the arguments given to generateKey.
 */
package com.cylanix.security.keys

import com.cylanix.security.KeyGenerator
import com.cylanix.security.KeyGeneratorHelper
import java.security.Key

internal class SimpleKeyGenerator(private val generatorHelper: KeyGeneratorHelper) : KeyGenerator {
    override fun cipherTransformation(): String {
        return generatorHelper.cipherTransformation()
    }

    override fun generateKey(keyName: String) {
        generatorHelper.generateKey(
            keyName = keyName,
            invalidatedByBiometricEnrollment = false,
            biometricBound = false,
            userAuthRequired = false,
            validityDuration = 0
        )
    }

    override fun getSecretKey(encrypt: Boolean, keyName: String, password: CharArray?): Key? {
        return generatorHelper.getSecretKey(encrypt, keyName, password)
    }
}
