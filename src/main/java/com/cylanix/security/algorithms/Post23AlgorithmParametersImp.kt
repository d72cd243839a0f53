/*
 * Supplies AES with CBC and PKCS7 for the Android keystore. The module selects it on API 23 and
 * above.
 */
package com.cylanix.security.algorithms

import android.security.keystore.KeyProperties
import com.cylanix.security.AlgorithmParameters

class Post23AlgorithmParametersImp : AlgorithmParameters {
    /**
     * Each read builds a new array, so a caller that changes it affects nothing shared.
     */
    override val blockModes: Array<String>
        get() = arrayOf(KeyProperties.BLOCK_MODE_CBC)

    override val encryptionPaddings: Array<String>
        get() = arrayOf(KeyProperties.ENCRYPTION_PADDING_PKCS7)

    override val algorithm: String
        get() = KeyProperties.KEY_ALGORITHM_AES

    override val keyStoreType: String
        get() = "AndroidKeyStore"
}
