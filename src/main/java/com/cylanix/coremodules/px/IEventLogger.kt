package com.cylanix.coremodules.px

import com.cylanix.coremodules.px.contract.Event

/**
 * Suspending sink for the Event values the module publishes.
 */
interface IEventLogger {
    suspend fun emit(event: Event)
}
