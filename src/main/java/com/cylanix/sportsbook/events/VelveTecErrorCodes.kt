/*
 * Gives each named error a distinct integer code, with the companion mapping integers back to
 * entries.
 */
package com.cylanix.sportsbook.events

enum class VelveTecErrorCodes(val code: Int) {
    UNEXPECTED(600),
    NETWORK_CONNECTION(602),
    SERVER_COMMUNICATION(603),
    CLIENT_SUSPENDED(604),
    DISABLED_SOLUTION(605),
    INVALID_LICENSE_FORMAT(606),
    CLIENT_LICENSE_UNAUTHORIZED(607),
    LICENSE_EXPIRED(608),
    INVALID_CUSTOM_FIELDS(609),
    REQUEST_CANCELED(611),

    GEOLOCATION_IN_PROGRESS(614),
    PERMISSIONS_NOT_GRANTED(615),
    GOOGLE_PLAY_SERVICE_NOT_FOUND(616),
    DEVICE_CALLBACK_NOT_FOUND(617),

    IS_UPDATING_LOCATION(630),
    DISABLED_INDOOR_GEOLOCATION(631),
    DISABLED_BLUETOOTH(632),
    UNSUPPORTED_BLUETOOTH(633),
    INVALID_USER_INPUT(635),
    PRECISE_LOCATION_PERMISSION_NOT_GRANTED(637),
    BLUETOOTH_PERMISSIONS_NOT_GRANTED(638),
    INVALID_HMAC(640),
    XML_OMITTED(650);

    /**
     * fromInt scans the entries in declaration order and returns the first whose code equals the
     * input; since no two codes repeat, at most one can match, so 614 gives
     * GEOLOCATION_IN_PROGRESS while 601 or 612, gaps in the numbering, fall back.
     */
    companion object {
        // Unknown codes map to UNEXPECTED
        fun fromInt(value: Int): VelveTecErrorCodes = values().firstOrNull { it.code == value } ?: UNEXPECTED
    }
}
