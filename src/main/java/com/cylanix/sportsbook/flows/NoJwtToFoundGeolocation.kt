/*
 * Maps a no-successful-JWT event to a FoundGeolocation with its session id and state, in that
 * order.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDNoSuccessfulJWTFound

internal object NoJwtToFoundGeolocation : (FDNoSuccessfulJWTFound) -> FoundGeolocation {
    override fun invoke(event: FDNoSuccessfulJWTFound): FoundGeolocation {
        return FoundGeolocation(event.sessionId, event.state)
    }
}
