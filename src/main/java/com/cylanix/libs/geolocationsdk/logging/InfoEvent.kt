package com.cylanix.libs.geolocationsdk.logging

/**
 * Set of info events the SDK logs out to the parent application.
 */
enum class InfoEvent(
    override val eventName: String,
    override val logLevel: LogLevel = LogLevel.INFO
) : ILogEvent {
    /**
     * Every entry keeps the default INFO level, so none is reported as verbose or as an error.
     */
    CROSS_SELL("SDK has detected cross-sell"),
    SDK_RECEIVE_GEOPACKET("SDK received decrypted geopacket from API"),
    SDK_LOCATION_CACHE_INVALID("SDK Location cache invalid"),
    SDK_REQUEST_GEOLOCATION_FROM_VELVETEC("SDK requested geolocation from VelveTec"),
    INVALID_LICENSE("License invalid for request with another request in progress")
}
