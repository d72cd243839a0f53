package com.cylanix.android.awwebview.securestorage

import com.cylanix.android.awencryption.ISecureStorageProvider

/**
 * Here we have to take a provided secure store provider and wrap it with our own wrapper
 * We need to add a prefix to our credentials key to avoid any clash with any other keys
 * that the developer has saved to the secure store.
 */
class AWSecureStorage(private val secureStorageProvider: ISecureStorageProvider) : IAWSecureStorage {
    /**
     * Returns null when nothing is stored under the namespaced key.
     */
    override fun getCredentials(nameSpace: String): ByteArray? {
        return secureStorageProvider.retrieve(getCredentialsKey(nameSpace))
    }

    /**
     * The namespace comes first, then the fixed suffix. Changing either part means credentials
     * already stored under the old key are no longer found.
     */
    fun getCredentialsKey(nameSpace: String): String {
        return "$nameSpace$NSAW_CREDENTIAL_STORAGE_KEY"
    }

    override fun hasCredentials(nameSpace: String): Boolean {
        return secureStorageProvider.retrieve(getCredentialsKey(nameSpace)) != null
    }

    override fun removeCredentials(nameSpace: String): Boolean {
        return secureStorageProvider.remove(getCredentialsKey(nameSpace))
    }

    override fun storeCredentials(credentials: ByteArray, nameSpace: String): Boolean {
        // The provider takes the key first, then the value.
        return secureStorageProvider.store(getCredentialsKey(nameSpace) , credentials)
    }

    companion object {
        private const val NSAW_CREDENTIAL_STORAGE_KEY = "MYn6K9iOuB7UoHzwnQeeAE9Pjm4iAqvG"
    }
}
