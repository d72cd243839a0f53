/*
 * Error kinds, each with a numeric code running from 700 to 714 in declaration order.
 */
package com.cylanix.sportsbook.flows

/**
 * Location errors that can occur.
 */
enum class LocationError(val code: Int) {
    UNKNOWN(700),
    PERMISSIONS_DENIED(701),
    SERVICES_OFF(702),
    SESSION_NONE(703),
    CLIENT_DEPRECATED(704),
    SET_LICENSE_FAIL(705),
    GET_LICENSE_FAIL(706),
    /**
     * Each RETRIABLE variant takes the code just after its non-retriable counterpart.
     */
    GET_LICENSE_FAIL_RETRIABLE(707),
    REFRESH_LICENSE_FAIL(708),
    REFRESH_LICENSE_FAIL_RETRIABLE(709),
    SUBMIT_PACKET_FAIL(710),
    SUBMIT_PACKET_FAIL_RETRIABLE(711),
    PROCESS_PACKET_FAIL(712),
    RETRY_THRESHOLD_HIT(713),
    USER_UNAUTHORISED(714),
}
