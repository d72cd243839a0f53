/*
 * RxJava Function4 that takes a geolocate request, state, session and product-area change and
 * keeps only the fields FindGeolocationStartMapper needs, in the order reason, state, session id,
 * current product area.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDGeolocateUser
import com.cylanix.sportsbook.events.FDSessionAvailable
import com.cylanix.sportsbook.events.StateAvailable
import com.cylanix.utils.QuadTuple

import io.reactivex.functions.Function4

class FindGeolocationTupleCombiner<T1, T2, T3, T4, R> :
    Function4<FDGeolocateUser, StateAvailable, FDSessionAvailable, ProductAreaChangedEvent, QuadTuple<String, String, String, ProductArea>> {

    override fun apply(t1: FDGeolocateUser, t2: StateAvailable, t3: FDSessionAvailable, t4: ProductAreaChangedEvent): QuadTuple<String, String, String, ProductArea> {
        return QuadTuple(t1.reason, t2.state, t3.sessionId, t4.currentProductArea)
    }
}
