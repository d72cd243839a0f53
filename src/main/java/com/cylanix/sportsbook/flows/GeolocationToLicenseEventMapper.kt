/*
 * Maps a geolocation start event to a license lookup for the same state and product area, copying
 * both fields unchanged.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDFindLicenseEvent
import com.cylanix.sportsbook.events.FDStartVelveTecGeolocation

object GeolocationToLicenseEventMapper : Function1<FDStartVelveTecGeolocation, FDFindLicenseEvent> {
    override fun invoke(event: FDStartVelveTecGeolocation): FDFindLicenseEvent {
        return FDFindLicenseEvent(
            event.state,
            event.productArea
        )
    }
}
