package com.cylanix.android.awwebview.securestorage

/**
 * Every call is scoped by a namespace, and each namespace maps to its own storage key.
 */
interface IAWSecureStorage {
    /**
     * Checks to see if the AWSecureStorage has credentials
     */
    fun hasCredentials(nameSpace: String): Boolean

    /**
     * Stores the credentials in the secure store
     * @param credentials The credentials to be stored in the secure store.
     */
    fun storeCredentials(credentials: ByteArray, nameSpace: String): Boolean

    /**
     * Gets the value for credentials key.
     */
    fun getCredentials(nameSpace: String): ByteArray?

    /**
     * Removes the credentials.
     */
    fun removeCredentials(nameSpace: String): Boolean
}
