/*
 * Picks the FDStartGeolocation out of the tuple shape that NoJwtCriteriaCheck tests, dropping the
 * found geolocation, the state and the session.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDSessionAvailable
import com.cylanix.sportsbook.events.FDStartGeolocation
import com.cylanix.utils.QuadTuple

internal object NoJwtStartGeolocationSelector : (QuadTuple<FoundGeolocation, FDStartGeolocation, String, FDSessionAvailable>) -> FDStartGeolocation {
    override fun invoke(p1: QuadTuple<FoundGeolocation, FDStartGeolocation, String, FDSessionAvailable>): FDStartGeolocation {
        return p1.component2()
    }
}
