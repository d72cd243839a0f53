package com.cylanix.sportsbook.events

/**
 * Event that occurs when a login click is intercepted
 */
object FDLoginClickIntercepted
