package com.cylanix.coremodules.px

import com.cylanix.coremodules.px.contract.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Publishes events through a MutableSharedFlow with no replay or buffer. emit suspends until every
 * current collector receives the event, and an event sent with no collector is dropped.
 */
internal class EventLogger : IEventLogger {
    private val _events = MutableSharedFlow<Event>()
    val events: Flow<Event> = _events

    override suspend fun emit(event: Event) {
        _events.emit(event)
    }
}
