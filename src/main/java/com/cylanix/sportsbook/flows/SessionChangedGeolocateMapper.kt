/*
 * Maps any session-available event to a geolocate request tagged with the session-changed reason;
 * the event's contents are not read.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDGeolocateUser
import com.cylanix.sportsbook.events.FDSessionAvailable

object SessionChangedGeolocateMapper : Function1<FDSessionAvailable, FDGeolocateUser> {
    override fun invoke(sessionEvent: FDSessionAvailable): FDGeolocateUser {
        return FDGeolocateUser(LocationReason.SESSION_CHANGED.reason)
    }
}
