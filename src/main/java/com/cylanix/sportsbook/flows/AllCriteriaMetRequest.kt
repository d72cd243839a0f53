/*
 * Builds the VelveTec geolocation request from the same tuple shape that AllCriteriaMetCheck
 * tests. Reason and product area come from the start event, the license string from the license
 * event, and user and session ids from the session. The state comes from the tuple's current-state
 * string, not from any event.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDLicenseAvailable
import com.cylanix.sportsbook.events.FDSessionAvailable
import com.cylanix.sportsbook.events.FDStartVelveTecGeolocation
import com.cylanix.sportsbook.events.RequestVelveTecGeolocation
import com.cylanix.utils.QuadTuple

internal object AllCriteriaMetRequest : (QuadTuple<FDLicenseAvailable, String, FDSessionAvailable, FDStartVelveTecGeolocation>) -> RequestVelveTecGeolocation {
    override fun invoke(pair:  QuadTuple<FDLicenseAvailable, String, FDSessionAvailable, FDStartVelveTecGeolocation>): RequestVelveTecGeolocation {
        val (license, state, session, newGeolocationStart) = pair
        return RequestVelveTecGeolocation(
            newGeolocationStart.reason,
            state,
            license.license,
            session.userId,
            session.sessionId,
            newGeolocationStart.productArea
        )
    }
}
