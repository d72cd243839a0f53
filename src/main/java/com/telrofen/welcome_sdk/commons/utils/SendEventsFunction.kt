/*
 * Turns a batch of InterviewEvents into the repository's send call, so it can serve as a
 * flatMap-style function in RxJava chains.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import io.reactivex.ObservableSource

internal class SendEventsFunction(private val repository: IncodeWelcomeRepository) : (List<InterviewEvent>) -> ObservableSource<out ResponseSuccess> {
    override fun invoke(events: List<InterviewEvent>): ObservableSource<out ResponseSuccess> {
        return sendBatch(events)
    }

    private fun sendBatch(events: List<InterviewEvent>): ObservableSource<out ResponseSuccess> {
        // Each emitted ResponseSuccess first goes through a SendEventsResultHandler built from
        // this same batch.
        return repository.sendEvents(events).doOnNext(SendEventsResultHandler(events))
    }
}
