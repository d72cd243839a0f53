/*
 * Maps a geolocation start event to a last-successful-JWT lookup, passing the state and session id
 * through and the product area as its code.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDFindLastSuccessfulJWT
import com.cylanix.sportsbook.events.FDStartGeolocation

object StartGeolocationToJwtMapper : Function1<FDStartGeolocation, FDFindLastSuccessfulJWT> {
    override fun invoke(event: FDStartGeolocation): FDFindLastSuccessfulJWT {
        return FDFindLastSuccessfulJWT(
            event.state,
            event.sessionId,
            event.productArea.code
        )
    }
}
