package com.cylanix.libs.geolocationsdk.retrofit

/**
 * Provides the tokens used to authorize SDK requests.
 *
 * [clientToken] Client token
 * [authToken] Consumer-generated auth token
 * [basicAuthToken] Client credentials for basic auth
 */
interface IAuthProvider {
    /**
     * Non-null returns mean implementations must always supply a string.
     */
    fun clientToken(): String
    fun authToken(): String
    fun basicAuthToken(): String
}
