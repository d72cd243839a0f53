/*
 * Holds the result of a failed API call and flattens it into a single nested "failure" attribute
 * map.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.retrofit.ErrorBody
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus

data class GeolocationAPIError(
    val code: Int?,
    val authStatus: GeoUtilsAuthStatus?,
    val error: ErrorBody?,
    val exception: Throwable?
) : IAttributeProvider {
    /**
     * errorMessage takes the first entry of errors and falls back to the top-level error, while
     * errorDetails falls back to the exception's text; either is null when its sources are all
     * null, and authStatus is left out.
     */
    override fun getAttributes(): Map<String, Any?> = mapOf(
            "failure" to mapOf(
                "httpErrorCode" to code,
                "errorMessage" to (error?.errors?.firstOrNull()?.message ?: error?.error?.message),
                "errorDetails" to (error?.errors?.firstOrNull()?.summary ?: exception?.toString())
            )
        )
}
