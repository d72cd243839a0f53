/*
 * Supplies AES with CBC block mode and PKCS7 padding on the AndroidKeyStore provider, for API 23
 * and above. Each getter builds a fresh array, so callers never share or alter one instance.
 */
package com.cylanix.core.libs.accountsession.keychain

import android.os.Build
import android.security.keystore.KeyProperties

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.M)
class Post23AlgorithmParameters: IAlgorithmParameters {
    override val blockModes: Array<String> get() = arrayOf(KeyProperties.BLOCK_MODE_CBC)
    override val encryptionPaddings: Array<String> get() = arrayOf(KeyProperties.ENCRYPTION_PADDING_PKCS7)
    override val algorithm: String get() = KeyProperties.KEY_ALGORITHM_AES
    override val keyStoreProvider: String get() = "AndroidKeyStore"
}
