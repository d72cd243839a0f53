/*
 * Declares byte storage keyed by string, where store and remove report success.
 */
package com.cylanix.security

interface SecureStorageProvider {
    fun store(key: String, bytes: ByteArray): Boolean
    fun retrieve(key: String): ByteArray?
    fun remove(key: String): Boolean
}
