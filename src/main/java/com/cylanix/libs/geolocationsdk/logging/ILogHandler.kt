package com.cylanix.libs.geolocationsdk.logging

/**
 * Class responsible for logging an incoming event and attributes
 */
interface ILogHandler {

    /**
     * Log an event with a set of attributes.
     *
     * @param logEvent The event to log; supplies the event name and log level.
     * @param attributeProvider
     */
    fun log(
        event: ILogEvent,
        vararg attributeProvider: IAttributeProvider
    ) {
        // The vararg becomes a list, possibly empty but never null. Its providers are merged after
        // the handler's global providers, so they win on duplicate keys.
        log(event.eventName, event.logLevel, attributeProvider.toList())
    }

    /**
     * Log an event by name and level with optional attribute providers.
     *
     * @param eventName The name of the event
     * @param logLevel
     * @param attributeProviders
     */
    fun log(
        eventName: String,
        logLevel: LogLevel,
        attributeProviders: List<IAttributeProvider>?
    )
}
