/*
 * Ignores the event's contents and always returns the single
 * LocationPermissionsNotGrantedErrorIGTReporter object, so every no-JWT event becomes the same
 * permissions error.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDNoSuccessfulJWTFound
import com.cylanix.sportsbook.permissions.LocationPermissionsNotGrantedErrorIGTReporter

internal object NoLocationPermissionsErrorMapper : (FDNoSuccessfulJWTFound) -> LocationPermissionsNotGrantedErrorIGTReporter {
    override fun invoke(p1: FDNoSuccessfulJWTFound): LocationPermissionsNotGrantedErrorIGTReporter {
        return LocationPermissionsNotGrantedErrorIGTReporter
    }
}
