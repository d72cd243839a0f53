/*
 * Creates keys through the injected IKeyGeneratorHelper with a fixed argument set, and forwards
 * cipher and key lookups to it unchanged. Its arguments differ from BiometricBoundKeyGenerator's
 * only in the first flag and the duration.
 */
package com.cylanix.android.awencryption.keys

import com.cylanix.android.awencryption.IKeyGenerator
import com.cylanix.android.awencryption.IKeyGeneratorHelper
import java.io.IOException
import java.security.Key
import java.security.UnrecoverableKeyException

class UserAuthBoundKeyGenerator(private val generatorHelper: IKeyGeneratorHelper) : IKeyGenerator {

    override fun cipherTransformation(): String = generatorHelper.cipherTransformation()

    @Throws(Exception::class)
    override fun generateKey(keyName: String) {
        // The arguments are passed by position: false, false, true and a duration of 5, where the
        // biometric generator passes -1.
        generatorHelper.generateKey(
            keyName,
            false,
            false,
            true,
            5
        )
    }

    @Throws(IOException::class, UnrecoverableKeyException::class)
    override fun getSecretKey(
        encrypt: Boolean,
        keyName: String,
        password: CharArray?
    ): Key? = generatorHelper.getSecretKey(encrypt, keyName, password)
}
