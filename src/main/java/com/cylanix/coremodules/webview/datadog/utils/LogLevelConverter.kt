/*
 * Maps each LogLevel to the matching android.util.Log priority constant, the integer form that log
 * priorities take.
 */
package com.cylanix.coremodules.webview.datadog.utils

import android.util.Log

class LogLevelConverter : ILogLevelConverter {
    override fun toDatadogLogLevel(logLevel: Enum<LogLevel>): Int =
        when (logLevel as LogLevel) {
            LogLevel.TRACE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
            // CRITICAL maps to ASSERT, Android's highest priority.
            LogLevel.CRITICAL -> Log.ASSERT
        }
}
