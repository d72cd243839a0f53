/*
 * Turns the reason, state, session id and product area tuple built by FindGeolocationTupleCombiner
 * into an FDStartGeolocation, keeping the four components in order.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDStartGeolocation
import com.cylanix.utils.QuadTuple

internal object FindGeolocationStartMapper : (QuadTuple<String, String, String, ProductArea>) -> FDStartGeolocation {
    override fun invoke(pair:  QuadTuple<String, String, String, ProductArea>): FDStartGeolocation {
        return FDStartGeolocation(pair.component1(), pair.component2(), pair.component3(), pair.component4())
    }
}
