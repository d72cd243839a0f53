package com.cylanix.sportsbook.flows

/** The geolocation status moved to status. */
data class FDGeolocationStatusChange(val status: LocationStatus)
