/*
 * Creates keys through the injected IKeyGeneratorHelper with every protection flag off, and
 * fetches them again through the same helper. cipherTransformation and getSecretKey delegate
 * unchanged, so the helper alone decides the cipher and how keys are loaded.
 */
package com.cylanix.android.awencryption.keys

import com.cylanix.android.awencryption.IKeyGenerator
import com.cylanix.android.awencryption.IKeyGeneratorHelper
import java.io.IOException
import java.security.Key
import java.security.UnrecoverableKeyException

class SimpleKeyGenerator(private val generatorHelper: IKeyGeneratorHelper) : IKeyGenerator {

    override fun cipherTransformation(): String = generatorHelper.cipherTransformation()

    @Throws(Exception::class)
    override fun generateKey(keyName: String) {
        // All three flags are false and the duration is 0. The parameters are named, so the
        // argument order here does not depend on the helper's declaration order.
        generatorHelper.generateKey(
            keyName,
            biometricBound = false,
            invalidatedByBiometricEnrollment = false,
            userAuthRequired = false,
            validityDuration = 0
        )
    }

    @Throws(IOException::class, UnrecoverableKeyException::class)
    override fun getSecretKey(
        encrypt: Boolean,
        keyName: String,
        password: CharArray?
    ): Key? {
        return generatorHelper.getSecretKey(encrypt, keyName, password)
    }

}
