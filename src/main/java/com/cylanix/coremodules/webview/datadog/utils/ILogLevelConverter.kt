/*
 * Single-method contract that maps a LogLevel to an integer log priority.
 */
package com.cylanix.coremodules.webview.datadog.utils

fun interface ILogLevelConverter {
    fun toDatadogLogLevel(logLevel: Enum<LogLevel>): Int
}
