/*
 * Pulls the reason string out of the invalidation event in the pair; the paired StateAvailable is
 * not read.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.InvalidateCurrentGeolocation
import com.cylanix.sportsbook.events.StateAvailable

object RetryReasonExtractor : Function1<Pair<InvalidateCurrentGeolocation, StateAvailable>, String> {
    override fun invoke(
        pair: Pair<InvalidateCurrentGeolocation, StateAvailable>
    ): String {
        val event = pair.first
        return event.reason
    }
}
