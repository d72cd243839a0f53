/*
 * Supplies RSA with ECB mode and PKCS1 padding on the AndroidKeyStore provider; each getter
 * returns a new array.
 */
package com.cylanix.core.libs.accountsession.keychain

import android.security.keystore.KeyProperties

class Pre23AlgorithmParameters: IAlgorithmParameters {
    override val blockModes: Array<String> get() = arrayOf(KeyProperties.BLOCK_MODE_ECB)
    override val encryptionPaddings: Array<String> get() = arrayOf(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
    override val algorithm: String get() = KeyProperties.KEY_ALGORITHM_RSA
    override val keyStoreProvider: String get() = "AndroidKeyStore"
}
