/*
 * Posted UI events flow through one PublishSubject; fragmentResults narrows them to FragmentResult
 * and gates them on lifecycle events mapped to booleans.
 */
package com.telrofen.welcome_sdk.commons.ui.events

import com.telrofen.welcome_sdk.commons.FragmentResult
import com.telrofen.welcome_sdk.commons.RxLifecycleObserver
import com.telrofen.welcome_sdk.commons.operators.ObservableTransformers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class UiEventsBus(private val lifecycleObserver: RxLifecycleObserver) {

    /**
     * PublishSubject keeps no history, so subscribers miss events posted before they subscribed.
     */
    private val subject = PublishSubject.create<UiEvent>()

    fun post(event: UiEvent) {
        subject.onNext(event)
    }

    fun fragmentResults(): Observable<FragmentResult> {
        return safeUiEvents().ofType(FragmentResult::class.java)
    }

    // Events only pass through while the lifecycle reports it is resumed.
    private fun safeUiEvents(): Observable<out UiEvent> {
        // hide() stops subscribers from casting back to the subject.
        return subject.hide()
            .compose(ObservableTransformers.gate(lifecycleObserver.lifecycleEvents().map(SafeUiEventsFilter)))
    }
}
