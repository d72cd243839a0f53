/*
 * Detailed-info log events for the locate-user flow; each takes the DETAILED_INFO level unless
 * another is given.
 */
package com.cylanix.libs.geolocationsdk.logging

enum class DetailedInfoEvent(
    override val eventName: String,
    override val logLevel: LogLevel = LogLevel.DETAILED_INFO
): ILogEvent {
    LOCATE_USER(eventName = "Locate user requested"),
    INVALID_CONFIG(eventName = "SDK failed to locate user due to invalid config"),
    LOCATION_FAILURE(eventName = "SDK returned Location Failure to Consumer"),
    SDK_RETURN_GEOLOCATION(eventName = "SDK returned Geolocation Passed to Consumer"),
}
