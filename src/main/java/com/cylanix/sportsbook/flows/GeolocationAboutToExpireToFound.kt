/*
 * Maps an about-to-expire event to a FoundGeolocation carrying its session id and state, in that
 * order.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDGeolocationAboutToExpire

internal object GeolocationAboutToExpireToFound : (FDGeolocationAboutToExpire) -> FoundGeolocation {
    override fun invoke(event: FDGeolocationAboutToExpire): FoundGeolocation {
        return FoundGeolocation(event.sessionId, event.state)
    }
}
