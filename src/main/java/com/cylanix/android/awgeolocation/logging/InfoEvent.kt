/*
 * Events logged at INFO by default, which LogHandler sends with verbose false; each string is the
 * event name.
 */
package com.cylanix.android.awgeolocation.logging

enum class InfoEvent(
    override val eventName: String,
    override val logLevel: LogLevel = LogLevel.INFO
) : ILogEvent {
    CROSS_SELL("SDK has detected cross-sell"),
    SDK_RECEIVE_GEOPACKET("SDK received decrypted geopacket from API"),
    SDK_LOCATION_CACHE_INVALID("SDK Location cache invalid"),
    SDK_REQUEST_GEOLOCATION_FROM_VELVETEC("SDK requested geolocation from VelveTec");
}
