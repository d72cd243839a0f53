package com.cylanix.sportsbook.flows

/**
 * Requests a lookup of the user's state in the region cookie.
 */
object FindStateInCookieEvent
