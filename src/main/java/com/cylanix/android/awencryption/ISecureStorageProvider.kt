/*
 * Stores, retrieves and removes byte arrays under string keys, reporting success as Boolean.
 */
package com.cylanix.android.awencryption

interface ISecureStorageProvider {
    fun store(key: String, bytes: ByteArray?): Boolean
    fun retrieve(key: String): ByteArray?
    fun remove(key: String): Boolean
}
