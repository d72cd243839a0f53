/*
 * Generates and looks up keys through the injected IKeyGeneratorHelper. The only logic of its own
 * is the fixed argument set passed to generateKey. cipherTransformation and getSecretKey pass
 * straight through to the helper.
 */
package com.cylanix.android.awencryption.keys

import com.cylanix.android.awencryption.IKeyGenerator
import com.cylanix.android.awencryption.IKeyGeneratorHelper
import java.io.IOException
import java.security.Key
import java.security.UnrecoverableKeyException

class BiometricBoundKeyGenerator(private val generatorHelper: IKeyGeneratorHelper) : IKeyGenerator {

    override fun cipherTransformation(): String = generatorHelper.cipherTransformation()

    @Throws(Exception::class)
    override fun generateKey(keyName: String) {
        // The three flags and -1 are passed by position. SimpleKeyGenerator names this helper's
        // parameters, so check their declared order before changing any value.
        generatorHelper.generateKey(
            keyName,
            true,
            false,
            true,
            -1
        )
    }

    @Throws(IOException::class, UnrecoverableKeyException::class)
    override fun getSecretKey(
        encrypt: Boolean,
        keyName: String,
        password: CharArray?
    ): Key? = generatorHelper.getSecretKey(encrypt, keyName, password)

}
