package com.cylanix.libs.geolocationsdk.logging

/**
 * Log levels of the SDK, each mapped to an Android log priority.
 */
enum class LogLevel(val androidLogLevel: Int) {
    /**
     * Shares INFO's Android priority; only the "verbose" attribute distinguishes them.
     */
    DETAILED_INFO(android.util.Log.INFO),
    INFO(android.util.Log.INFO),
    ERROR(android.util.Log.ERROR)
}
