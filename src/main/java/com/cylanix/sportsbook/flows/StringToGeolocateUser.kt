/*
 * Wraps a reason string into a geolocate request, passing it through unchanged.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDGeolocateUser

object StringToGeolocateUser : Function1<String, FDGeolocateUser> {
    override fun invoke(reason: String): FDGeolocateUser {
        return FDGeolocateUser(reason)
    }
}
