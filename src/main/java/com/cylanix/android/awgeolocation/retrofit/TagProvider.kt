package com.cylanix.android.awgeolocation.retrofit

interface TagProvider {
    fun getRequestTag(): Any?

    fun stringTag(): String? = getRequestTag() as? String

    /**
     * A null or non-String tag returns defaultValue instead of null.
     */
    fun stringTag(defaultValue: String): String = getRequestTag() as? String ?: defaultValue
}
