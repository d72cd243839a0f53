package com.cylanix.sportsbook.core.biometric

/**
 * Every operation is keyed by nameSpace, so different namespaces hold separate credentials. In
 * SportsbookSecureStorageImp, hasCredentials is true exactly when getCredentials returns non-null.
 */
interface SportsbookSecureStorage {

    /**
     * Checks if there are credentials stored on the secure storage source.
     *
     * Return True or False;
     */
    fun hasCredentials(nameSpace: String): Boolean

    /**
     * Deletes credentials stored in the secure storage source.
     *
     * Return True or False;
     */
    fun removeCredentials(nameSpace: String): Boolean

    /**
     * Stores the received credentials in the secure storage source.
     *
     * Return the status of the store action;
     */
    fun storeCredentials(credentials: ByteArray, nameSpace: String): Boolean

    /**
     * Retrieves the stored credentials from the secure storage source.
     *
     * Return the recovered credentials.
     */
    fun getCredentials(nameSpace: String): ByteArray?
}
