/*
 * Builds an event from caller text and hands it to an events service looked up through the IoC
 * container, with an optional level name mapped to a LogLevel.
 */
package com.cylanix.core.libs.accountcommon.usecase

import com.cylanix.coremodules.events.contract.Event
import com.cylanix.coremodules.events.contract.ICoreEvents
import com.cylanix.coremodules.events.contract.LogLevel
import com.cylanix.coremodules.ioc.ICoreIoC

class LogEventUseCase(private val coreIoC: ICoreIoC) {

    private var coreEvents: ICoreEvents? = null

    companion object

    /**
     * Uses the stored field when set, else asks the container on each call, since nothing here
     * stores the result back.
     */
    private fun getCoreEvents(): ICoreEvents? = coreEvents ?: coreIoC.resolve(ICoreEvents::class.java)

    // Unknown level names fall back to DEBUG.
    private fun mapToLogLevel(value: String): LogLevel {
        return when (value) {
            "info" -> LogLevel.INFO
            "warn" -> LogLevel.WARN
            "error" -> LogLevel.ERROR
            "trace" -> LogLevel.TRACE
            "critical" -> LogLevel.CRITICAL
            else -> LogLevel.DEBUG
        }
    }

    fun logEvent(data: String, name: String = "AccountFlow", vendorTag: String = "AccountLibrary", logLevel: String? = null) {
        val event = Event.Builder().apply {
            this.data = data
            this.name = name
            this.vendorTag = vendorTag
            // A null level leaves the builder's level untouched; "warn" sets WARN, while "verbose"
            // becomes DEBUG.
            logLevel?.let {
                val mappedLevel = mapToLogLevel(it)
                mappedLevel?.let {
                    this.logLevel = mappedLevel
                }
            }
        }.build()

        // When no events service resolves, the built event is dropped without error.
        getCoreEvents()?.logEvent(event)
    }
}
