/*
 * Holds settings for one named logger: the service name, which log outputs and bundling options
 * are on, and a sample rate that defaults to 1.0.
 */
package com.cylanix.android.awgeolocation.logging

data class LoggerConfig(
    val loggerName: String,
    val serviceName: String = "geolocation-android",
    val networkInfoEnabled: Boolean = true,
    val logcatLogsEnabled: Boolean = false,
    val datadogLogsEnabled: Boolean = true,
    val bundeWithTraceEnabled: Boolean = false,
    val bundleWithRumEnabled: Boolean = true,
    val sampleRate: Float = 1.0f
)
