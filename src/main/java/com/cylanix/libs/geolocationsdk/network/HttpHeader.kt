/*
 * Holds HTTP header field names as compile-time constants so code shares one spelling.
 */
package com.cylanix.libs.geolocationsdk.network

object HttpHeader {
    const val CONTENT_TYPE = "Content-Type"
    const val AUTH_TOKEN = "X-Auth-Token"
    const val CONNECTION = "Connection"
    const val WWW_AUTHENTICATE = "WWW-Authenticate"
    const val AUTHORIZATION = "Authorization"
}
