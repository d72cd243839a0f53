/*
 * Log levels run from OFF to TRACE, and their ordinals follow this order.
 */
package com.cylanix.sportsbook.analytics

enum class LogLevel { OFF, CRITICAL, ERROR, WARN, INFO, DEBUG, TRACE }
