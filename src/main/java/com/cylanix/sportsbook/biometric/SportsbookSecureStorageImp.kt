package com.cylanix.sportsbook.biometric

import com.cylanix.security.SecureStorageProvider
import com.cylanix.sportsbook.core.biometric.SportsbookSecureStorage

/**
 * Stores credentials through the [SecureStorageProvider] under a key derived from the namespace.
 */
class SportsbookSecureStorageImp(
        private val secureStorageProvider: SecureStorageProvider
) : SportsbookSecureStorage {

    // Define the namespaced key used for this feature.
    fun getCredentialsKey(nameSpace: String) = "${nameSpace}MYg7U4mXjE8RvYyzjGktUZ6Mws8eNcuV"

    /**
     * Presence is only a null check on the retrieved bytes, so an empty stored array still counts.
     */
    override fun hasCredentials(nameSpace: String) = secureStorageProvider.retrieve(getCredentialsKey(nameSpace)) != null

    override fun removeCredentials(nameSpace: String) = secureStorageProvider.remove(getCredentialsKey(nameSpace))

    /**
     * The namespace prefixes a fixed suffix, so the same namespace always maps to the same key.
     */
    override fun storeCredentials(credentials: ByteArray, nameSpace: String): Boolean =
            secureStorageProvider.store(getCredentialsKey(nameSpace), credentials)

    override fun getCredentials(nameSpace: String): ByteArray? = secureStorageProvider.retrieve(getCredentialsKey(nameSpace))
}
