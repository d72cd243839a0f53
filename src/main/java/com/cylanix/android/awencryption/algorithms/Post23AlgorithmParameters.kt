/*
 * Parameters for AES keys in the Android key store, using CBC mode with PKCS7 padding.
 */
package com.cylanix.android.awencryption.algorithms

import android.security.keystore.KeyProperties
import com.cylanix.android.awencryption.IAlgorithmParameters

class Post23AlgorithmParameters : IAlgorithmParameters {
    override val keyStoreType: String = "AndroidKeyStore"
    override val algorithm: String = KeyProperties.KEY_ALGORITHM_AES
    /**
     * The custom getters build a new array on each read, so a caller that changes the array it got
     * has no effect on later reads.
     */
    override val blockModes: Array<String> get() = arrayOf(KeyProperties.BLOCK_MODE_CBC)
    override val encryptionPaddings: Array<String> get() = arrayOf(KeyProperties.ENCRYPTION_PADDING_PKCS7)

}
