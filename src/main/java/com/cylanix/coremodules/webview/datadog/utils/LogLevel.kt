/*
 * Severity levels, listed lowest to highest, for conversion into integer priorities.
 */
package com.cylanix.coremodules.webview.datadog.utils

enum class LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    CRITICAL,
}
