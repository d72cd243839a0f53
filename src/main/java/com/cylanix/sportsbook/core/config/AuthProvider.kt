package com.cylanix.sportsbook.core.config

/**
 * The AuthProvider returns the necessary auth details for use as part of API requests.
 */
interface AuthProvider {
    /**
     * A blank authToken means the X-Auth-Token header is omitted.
     */
    fun authToken(): String
    fun basicAuthToken(): String
    fun clientToken(): String
}
