/*
 * Maps any state and product-area pair to a geolocate request with the state-changed reason;
 * neither value in the pair is read.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDGeolocateUser
import com.cylanix.sportsbook.events.StateAvailable

object StateChangedGeolocateMapper : Function1<Pair<StateAvailable, ProductAreaChangedEvent>, FDGeolocateUser> {
    override fun invoke(pair: Pair<StateAvailable, ProductAreaChangedEvent>): FDGeolocateUser {
        return FDGeolocateUser(reason = LocationReason.STATE_CHANGED.reason)
    }
}
