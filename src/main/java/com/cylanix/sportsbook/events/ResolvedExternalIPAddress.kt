package com.cylanix.sportsbook.events

/**
 * Wraps one IP address string, with no format check made here.
 */
data class ResolvedExternalIPAddress(val ipAddress: String)
