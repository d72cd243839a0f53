/*
 * Logging contract whose default vararg overload splits an ILogEvent into name and level and
 * forwards the providers, nulls included, as a list.
 */
package com.cylanix.android.awgeolocation.logging

interface ILogHandler {
    fun log(logEvent: ILogEvent, vararg attributeProvider: IAttributeProvider?) {
        log(
            logEvent.eventName,
            logEvent.logLevel,
            attributeProvider.toList()
        )
    }

    fun log(eventName: String, logLevel: LogLevel, list: List<IAttributeProvider?>?)
}
