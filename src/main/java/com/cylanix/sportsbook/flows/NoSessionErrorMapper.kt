/*
 * Discards the geolocate request and returns the single NoSessionGeoFailure object for every
 * input.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDGeolocateUser
import com.cylanix.sportsbook.events.NoSessionGeoFailure

internal object NoSessionErrorMapper : (FDGeolocateUser) -> NoSessionGeoFailure {
    override fun invoke(p1: FDGeolocateUser): NoSessionGeoFailure {
        return NoSessionGeoFailure
    }
}
