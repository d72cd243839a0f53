/*
 * RxJava BiFunction that pairs an invalidate-geolocation event with a StateAvailable unchanged.
 * Unlike the tuple combiners, it keeps the whole StateAvailable rather than only its state string.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.InvalidateCurrentGeolocation
import com.cylanix.sportsbook.events.StateAvailable

import io.reactivex.functions.BiFunction

class RetryGeolocationPairCombiner<T1, T2, R>: BiFunction<InvalidateCurrentGeolocation, StateAvailable, Pair<InvalidateCurrentGeolocation, StateAvailable>> {
    override fun apply(geolocateUser: InvalidateCurrentGeolocation, state: StateAvailable): Pair<InvalidateCurrentGeolocation, StateAvailable> {
        return Pair(geolocateUser, state)
    }
}
