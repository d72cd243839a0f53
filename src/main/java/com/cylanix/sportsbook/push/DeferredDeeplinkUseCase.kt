/*
 * Subscribes to DeferredDeeplinkData coming from the bus and, for each one, hands a
 * LocationGetLastKnownEvent to an observer built on the same bus, so each deferred deeplink
 * triggers a last-known-location request.
 */
package com.cylanix.sportsbook.push

import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.location.LocationGetLastKnownEvent
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.RxSinkSubject
import io.reactivex.RxSourceSubject

class DeferredDeeplinkUseCase(private val bus: FutureEventBus) {
    private val deferred: Observable<DeferredDeeplinkData> = RxSourceSubject(bus, DeferredDeeplinkData::class.java).subject()
    private val refreshLocation: Observer<LocationGetLastKnownEvent> = RxSinkSubject(bus)

    init {
        deferred.map { LocationGetLastKnownEvent }.subscribe(refreshLocation)
    }
}
