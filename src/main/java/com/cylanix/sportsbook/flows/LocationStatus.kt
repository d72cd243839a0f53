/*
 * Location verification states, each with a lowercase text label held in status.
 */
package com.cylanix.sportsbook.flows

enum class LocationStatus(val status: String) {
    LOGGED_OUT("logged out"),
    IN_PROGRESS("location verifying"),
    NOT_VERIFIED("location not verified"),
    VERIFIED("location verified"),
    ERROR("location error"),
}
