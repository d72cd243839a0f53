package com.cylanix.libs.geolocationsdk.retrofit

/**
 * A document that can tell whether Gson filled in all its required (non-null) properties.
 */
interface IGsonPropertyValidator {
    fun isValidAfterGsonDeserialization(): Boolean
}
