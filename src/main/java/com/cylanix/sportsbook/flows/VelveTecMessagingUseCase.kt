/*
 * Turns bus events into a bus message. Each GeolocationInProgress is paired with the latest
 * product-area change. When that area is Sportsbook or Casino, a
 * ShowJSGeolocationInProgressMessage is posted through the sink subject. The pipeline is wired
 * once, during construction.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.events.GeolocationInProgress

import io.reactivex.RxSinkSubject
import io.reactivex.RxSourceSubject
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.Subject

class VelveTecMessagingUseCase(
        bus: EventBus
) {
    private val productChanged: Subject<ProductAreaChangedEvent> = RxSourceSubject(bus, ProductAreaChangedEvent::class.java).subject()
    private val geolocationInProgress: Subject<GeolocationInProgress> = RxSourceSubject(bus, GeolocationInProgress::class.java).subject()
    private val jsInProgressMessage : Subject<ShowJSGeolocationInProgressMessage> = RxSinkSubject(bus)

    init {
        handleInProgressEvents()
    }

    private fun handleInProgressEvents() {

        // withLatestFrom drops any in-progress event that arrives before the first product change,
        // since there is no latest value to pair it with.
        geolocationInProgress
                .withLatestFrom(productChanged, BiFunction { _: GeolocationInProgress, arg: ProductAreaChangedEvent -> arg.currentProductArea })
                .filter { it == ProductArea.Sportsbook || it == ProductArea.Casino }
                .map { ShowJSGeolocationInProgressMessage }
                .subscribe(jsInProgressMessage)
    }
}
