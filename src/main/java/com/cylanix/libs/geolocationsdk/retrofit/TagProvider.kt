/*
 * Exposes a request tag, with helpers that read it only when it is a String.
 */
package com.cylanix.libs.geolocationsdk.retrofit

interface TagProvider {
    val requestTag: Any?

    fun stringTag(): String? = requestTag as? String

    fun stringTag(defaultValue: String): String = (requestTag as? String) ?: defaultValue
}
