/*
 * Reports the cipher transformation and looks up or creates named keys, optionally with a
 * password.
 */
package com.cylanix.android.awencryption

import java.security.Key

interface IKeyGenerator {
    fun cipherTransformation(): String
    fun getSecretKey(encrypt: Boolean, keyName: String, password: CharArray? = null): Key?
    fun generateKey(keyName: String)
}
