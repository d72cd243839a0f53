/*
 * Assigns each library failure a fixed numeric code from 700 to 714; the license use case posts
 * codes 706 to 709 in its GeolocationFailedEvent.
 */
package com.cylanix.libs.geolocationsdk.usecases

/**
 * Internal error codes used by this library
 */
internal enum class LocationError(val code: Int) {
    UNKNOWN(700),
    PERMISSIONS_DENIED(701),
    SERVICES_OFF(702),
    SESSION_NONE(703),
    CLIENT_DEPRECATED(704),
    SET_LICENSE_FAIL(705),
    GET_LICENSE_FAIL(706),
    GET_LICENSE_FAIL_RETRIABLE(707),
    /**
     * Chosen when a refresh request fails and the failure is not retriable.
     */
    REFRESH_LICENSE_FAIL(708),
    REFRESH_LICENSE_FAIL_RETRIABLE(709),
    SUBMIT_PACKET_FAIL(710),
    SUBMIT_PACKET_FAIL_RETRIABLE(711),
    PROCESS_PACKET_FAIL(712),
    RETRY_THRESHOLD_HIT(713),
    USER_UNAUTHORISED(714)
}
