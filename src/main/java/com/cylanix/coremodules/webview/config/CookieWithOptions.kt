/*
 * Holds a cookie's key and value with an optional domain and expiry, giving both classes
 * value-based equality and hashing so equal cookies match in sets and maps.
 */
package com.cylanix.coremodules.webview.config

import java.util.Date
import java.util.Objects

class CookieWithOptions(
    val key: String,
    val value: String,
    val options: Options?,
) {
    override fun equals(other: Any?): Boolean =
        other is CookieWithOptions && key == other.key && value == other.value && options == other.options

    override fun hashCode(): Int = Objects.hash(key, value, options)

    override fun toString(): String = "CookieWithOptions(key='$key', value='$value', options=$options)"

    class Options(
        val domain: String?,
        val expirationDate: Date?,
    ) {
        /**
         * Two Options match only when domain and expiration date are both equal, with null equal
         * to null.
         */
        override fun equals(other: Any?): Boolean =
            other is Options && domain == other.domain && expirationDate == other.expirationDate

        override fun hashCode(): Int = Objects.hash(domain, expirationDate)

        override fun toString(): String = "Options(domain='$domain', expirationDate=$expirationDate)"
    }
}
