/*
 * Event severity levels; the React bridge converts them to and from lowercase names.
 */
package com.cylanix.coremodules.events.contract

enum class LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    CRITICAL
}
