/*
 * Shape shared by logged events: a display name and a LogLevel.
 */
package com.cylanix.android.awgeolocation.logging

interface ILogEvent {
    val eventName: String
    val logLevel: LogLevel
}
