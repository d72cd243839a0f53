package com.cylanix.libs.geolocationsdk.logging

/**
 * A data class that contains the configuration properties for setting up the logger
 *
 * @property loggerName The name of the logger
 */
data class LoggerConfig(
    val loggerName: String,
    val serviceName: String = "geolocation-android",
    val networkInfoEnabled: Boolean = true,
    val logcatLogsEnabled: Boolean = false,
    val datadogLogsEnabled: Boolean = true,
    val bundleWithTraceEnabled: Boolean = false
)
