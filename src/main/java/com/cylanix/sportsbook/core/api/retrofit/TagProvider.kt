package com.cylanix.sportsbook.core.api.retrofit

/**
 * Interface to be implemented by request types that provide a tag for their requests.
 */
interface TagProvider {

    val requestTag: Any?

    fun stringTag(defaultValue: String): String {
        // A null or non-String tag yields defaultValue. The tag is never converted with toString.
        return requestTag as? String ?: defaultValue
    }
}
