/*
 * Classifies an HTTP response into a GeoUtilsAuthStatus from its 401 code and the scheme named in
 * its WWW-Authenticate header.
 */
package com.cylanix.libs.geolocationsdk.utils

import com.cylanix.android.awsdkutils.eventbus.EventBus
import okhttp3.Response

class GeoUtilsAuthStatusChecker(
    val bus: EventBus
) {

    companion object {
        @JvmStatic
        fun create(
            bus: EventBus
        ) = GeoUtilsAuthStatusChecker(
            bus = bus
        )
    }

    fun checkResponseAuthStatus(response: Response?): GeoUtilsAuthStatus =
        response?.let {
            // Only a 401 counts as failure; a null response or any other code, even 403, gives
            // AUTHORIZED.
            if (it.code == 401) {
                when {
                    // A Basic challenge means the client token failed, and FDToken means the user
                    // token failed. Any other or missing header gives UNAUTHORIZED.
                    it.header("WWW-Authenticate")?.startsWith("Basic") == true -> GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID
                    it.header("WWW-Authenticate")?.startsWith("FDToken") == true -> GeoUtilsAuthStatus.USER_TOKEN_INVALID
                    else -> GeoUtilsAuthStatus.UNAUTHORIZED
                }
            } else {
                GeoUtilsAuthStatus.AUTHORIZED
            }
        } ?: GeoUtilsAuthStatus.AUTHORIZED
}
