/*
 * Holds the optional HTTP code, auth status, error body and exception of a failed geolocation API
 * call, and exposes them as nested attributes.
 */
package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.retrofit.ErrorBody
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus

data class GeolocationAPIError(
    val code: Int?,
    val authStatus: GeoUtilsAuthStatus?,
    val error: ErrorBody?,
    val exception: Throwable?
): IAttributeProvider {
    override fun getAttributes(): Map<String, Any?> {
        // authStatus is left out, and any null part maps to a null value under its key.
        return mapOf(
            "failure" to mapOf(
                "httpErrorCode" to code,
                "errorMessage" to error?.error?.message,
                "exceptionDetails" to exception?.toString()
            )
        )
    }

}
