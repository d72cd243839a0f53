package com.cylanix.libs.geolocationsdk.logging

/**
 * An event that will be logged
 */
interface ILogEvent {

    /**
     * Human readable name of the event that will be logged.
     */
    val eventName: String

    /**
     * Log level for the event.
     */
    val logLevel: LogLevel
}
