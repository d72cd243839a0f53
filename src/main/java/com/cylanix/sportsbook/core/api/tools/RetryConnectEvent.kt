package com.cylanix.sportsbook.core.api.tools

/**
 * Retry connect event for retrying the connection
 */
object RetryConnectEvent
