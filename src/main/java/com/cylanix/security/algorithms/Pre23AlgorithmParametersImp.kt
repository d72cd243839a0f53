/*
 * Supplies RSA with ECB and PKCS1 padding for the Android keystore. The module selects it below
 * API 23.
 */
package com.cylanix.security.algorithms

import android.security.keystore.KeyProperties
import com.cylanix.security.AlgorithmParameters

class Pre23AlgorithmParametersImp : AlgorithmParameters {
    /**
     * As in Post23AlgorithmParametersImp, each read returns a new array.
     */
    override val blockModes: Array<String>
        get() = arrayOf(KeyProperties.BLOCK_MODE_ECB)

    override val encryptionPaddings: Array<String>
        get() = arrayOf(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)

    override val algorithm: String
        get() = KeyProperties.KEY_ALGORITHM_RSA

    override val keyStoreType: String
        get() = "AndroidKeyStore"
}
