/*
 * Exposes a request tag and reads it as a String only when it is one.
 */
package com.cylanix.android.awgeolocation.retrofit

interface TagProvider {
    val requestTag: Any?

    fun stringTag(): String? = requestTag as? String

    fun stringTag(defaultValue: String): String = requestTag as? String ?: defaultValue
}
