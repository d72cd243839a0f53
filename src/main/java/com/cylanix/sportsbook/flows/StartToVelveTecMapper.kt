/*
 * Copies reason, state, session id and product area from an FDStartGeolocation into an
 * FDStartVelveTecGeolocation, field for field in the same order.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDStartVelveTecGeolocation
import com.cylanix.sportsbook.events.FDStartGeolocation

internal object StartToVelveTecMapper : (FDStartGeolocation) -> FDStartVelveTecGeolocation  {
    override fun invoke(start: FDStartGeolocation): FDStartVelveTecGeolocation {
        return FDStartVelveTecGeolocation(start.reason, start.state, start.sessionId, start.productArea)
    }
}
