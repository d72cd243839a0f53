/*
 * Turns a session, state and product-area triple into a last-known geolocation status query. The
 * session id comes from the session event and the current area from the product-area change.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDFindLastKnownGeolocationStatus
import com.cylanix.sportsbook.events.FDSessionAvailable

object LastKnownGeolocationStatusMapper : Function1<Triple<FDSessionAvailable, String, ProductAreaChangedEvent>, FDFindLastKnownGeolocationStatus> {
    override fun invoke(
        stateEvent: Triple<FDSessionAvailable, String, ProductAreaChangedEvent>
    ): FDFindLastKnownGeolocationStatus {

        val session = stateEvent.first
        val state = stateEvent.second
        val area = stateEvent.third

        return FDFindLastKnownGeolocationStatus(state, session.sessionId, area.currentProductArea)
    }
}
