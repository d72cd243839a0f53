/*
 * Supplies fixed settings: AES keys with CBC blocks and PKCS7 padding, kept in the Android
 * keystore, giving AES/CBC/PKCS7Padding ciphers.
 */
package com.cylanix.core.libs.accountbiometrics.keychain

import android.security.keystore.KeyProperties

class AlgorithmParameters : IAlgorithmParameters {
    override val algorithm: String = KeyProperties.KEY_ALGORITHM_AES
    override val blockModes: Array<String> = arrayOf(KeyProperties.BLOCK_MODE_CBC)
    override val encryptionPaddings: Array<String> = arrayOf(KeyProperties.ENCRYPTION_PADDING_PKCS7)
    override val keyStoreProvider: String = "AndroidKeyStore"
}
