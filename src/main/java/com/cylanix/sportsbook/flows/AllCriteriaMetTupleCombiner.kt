/*
 * RxJava Function4 that packs one value from each of four sources into the tuple read by
 * AllCriteriaMetCheck and AllCriteriaMetRequest.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.sportsbook.events.FDLicenseAvailable
import com.cylanix.sportsbook.events.FDSessionAvailable
import com.cylanix.sportsbook.events.FDStartVelveTecGeolocation
import com.cylanix.sportsbook.events.StateAvailable
import com.cylanix.utils.QuadTuple

import io.reactivex.functions.Function4

class AllCriteriaMetTupleCombiner<T1, T2, T3, T4, R> :
    Function4<FDLicenseAvailable, StateAvailable, FDSessionAvailable, FDStartVelveTecGeolocation, QuadTuple<FDLicenseAvailable, String, FDSessionAvailable, FDStartVelveTecGeolocation>> {

    override fun apply(
        t1: FDLicenseAvailable,
        t2: StateAvailable,
        t3: FDSessionAvailable,
        t4: FDStartVelveTecGeolocation
    ): QuadTuple<FDLicenseAvailable, String, FDSessionAvailable, FDStartVelveTecGeolocation>
    {
        // Only t2 is reduced to its state string, so the checks compare plain strings; the other
        // three events pass through whole.
        return QuadTuple(t1, t2.state, t3, t4)
    }
}
