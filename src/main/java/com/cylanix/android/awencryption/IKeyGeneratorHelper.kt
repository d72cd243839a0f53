/*
 * Like a key generator, but key creation also takes biometric binding, invalidation on biometric
 * enrollment, user-authentication and validity-duration settings.
 */
package com.cylanix.android.awencryption

import java.security.Key

interface IKeyGeneratorHelper {
    fun cipherTransformation(): String
    fun getSecretKey(encrypt: Boolean, keyName: String, password: CharArray?): Key?
    fun generateKey(keyName: String, biometricBound: Boolean, invalidatedByBiometricEnrollment: Boolean,
                    userAuthRequired: Boolean, validityDuration: Int)
}
