/*
 * Parameters for RSA keys in the Android key store, using ECB mode with PKCS1 padding.
 */
package com.cylanix.android.awencryption.algorithms

import com.cylanix.android.awencryption.IAlgorithmParameters

class Pre23AlgorithmParameters : IAlgorithmParameters {
    override val keyStoreType: String = "AndroidKeyStore"
    override val algorithm: String = "RSA"
    override val blockModes: Array<String> get() = arrayOf("ECB")
    override val encryptionPaddings: Array<String> get() = arrayOf("PKCS1Padding")
}
