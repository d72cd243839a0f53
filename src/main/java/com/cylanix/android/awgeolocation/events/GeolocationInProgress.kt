package com.cylanix.android.awgeolocation.events

/**
 * To be broadcast once we have started attempting to get Geolocation to signal that it's busy.
 */
internal object GeolocationInProgress
