/*
 * RxJava Function4 that packs a found geolocation, a start event, a state and a session into the
 * tuple read by NoJwtCriteriaCheck and NoJwtStartGeolocationSelector.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDSessionAvailable
import com.cylanix.sportsbook.events.FDStartGeolocation
import com.cylanix.sportsbook.events.StateAvailable
import com.cylanix.utils.QuadTuple

import io.reactivex.functions.Function4

class NoJwtTupleCombiner<T1, T2, T3, T4, R> :
    Function4<FoundGeolocation, FDStartGeolocation, StateAvailable, FDSessionAvailable, QuadTuple<FoundGeolocation, FDStartGeolocation, String, FDSessionAvailable>>
{
    override fun apply(
        t1: FoundGeolocation,
        t2: FDStartGeolocation,
        t3: StateAvailable,
        t4: FDSessionAvailable
    ): QuadTuple<FoundGeolocation, FDStartGeolocation, String, FDSessionAvailable> {
        // Only the StateAvailable is reduced to its state string. Each element's position must
        // stay in step with how both consumers destructure the tuple.
        return QuadTuple(t1, t2, t3.state, t4)
    }
}
