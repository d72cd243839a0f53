/*
 * Lists the reasons a geolocation result can be invalidated, each with a machine code and a
 * readable reason.
 */
package com.cylanix.libs.geolocationsdk.callbackdata

enum class GeolocationInvalidation(val code: String, val reason: String) {
    IP_ADDRESS_CHANGED("ip_address_changed", "IP Address Changed"),
    EXPIRED_BEFORE_REFRESH("expired_before_refresh", "Expired before Refresh"),
}
