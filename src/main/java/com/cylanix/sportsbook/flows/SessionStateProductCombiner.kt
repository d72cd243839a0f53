/*
 * Combines one session, one state and one product-area event into a Triple, reducing the state
 * event to its state string. The result is the input that LastKnownGeolocationStatusMapper
 * expects.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDSessionAvailable
import com.cylanix.sportsbook.events.StateAvailable

import io.reactivex.functions.Function3

class SessionStateProductCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<FDSessionAvailable, StateAvailable, ProductAreaChangedEvent, Triple<FDSessionAvailable, String, ProductAreaChangedEvent>> {
    override fun apply(
        sessionEvent: FDSessionAvailable,
        stateEvent: StateAvailable,
        productAreaEvent: ProductAreaChangedEvent
    ): Triple<FDSessionAvailable, String, ProductAreaChangedEvent> {
        return Triple(sessionEvent, stateEvent.state, productAreaEvent)
    }
}
