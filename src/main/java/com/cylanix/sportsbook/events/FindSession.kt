package com.cylanix.sportsbook.events

/**
 * This event is to inform that a session is needed
 */
object FindSession
