/*
 * Supplies the AES, CBC and PKCS7 settings and the AndroidKeyStore provider name that
 * Post23KeyProvider reads when it builds keys.
 */
package com.cylanix.core.libs.accountbiometrics.keychain

import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi

/**
 * Parameters that are unique to the current OS version, android 23+
 */

public class Post23AlgorithmParameters : IAlgorithmParameters {
    /**
     * Each getter builds a fresh array on every access, so callers may spread it without sharing
     * state.
     */
    override val blockModes: Array<String>
        @RequiresApi(23)
        get() = arrayOf(KeyProperties.BLOCK_MODE_CBC)

    override val encryptionPaddings: Array<String>
        @RequiresApi(23)
        get() = arrayOf(KeyProperties.ENCRYPTION_PADDING_PKCS7)

    override val algorithm: String
        @RequiresApi(23)
        get() = KeyProperties.KEY_ALGORITHM_AES

    override val keyStoreProvider: String
        get() = "AndroidKeyStore"
}
