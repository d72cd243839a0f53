/*
 * Maps an HTTP response to an auth status. Any response other than a 401, including a null
 * response, counts as authorized, and a 401 is classified by the prefix of its WWW-Authenticate
 * scheme.
 */
package com.cylanix.android.awgeolocation.utils

import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus

import com.cylanix.android.awsdkutils.eventbus.EventBus
import okhttp3.Response

class GeoUtilsAuthStatusChecker(val bus: EventBus) {
    companion object {
        @JvmStatic
        fun create(bus: EventBus) = GeoUtilsAuthStatusChecker(bus)
    }

    fun checkResponseAuthStatus(response: Response?): GeoUtilsAuthStatus {
        return if (response != null && response.code == 401) {
            when {
                // Basic is checked before FDToken; a 401 with neither prefix, or with no header,
                // falls through to UNAUTHORIZED.
                response.header("WWW-Authenticate")?.startsWith("Basic") == true -> GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID
                response.header("WWW-Authenticate")?.startsWith("FDToken") == true -> GeoUtilsAuthStatus.USER_TOKEN_INVALID
                else -> GeoUtilsAuthStatus.UNAUTHORIZED
            }
        } else GeoUtilsAuthStatus.AUTHORIZED
    }

}
