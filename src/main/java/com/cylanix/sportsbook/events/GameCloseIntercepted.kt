package com.cylanix.sportsbook.events

/**
 * Event for when a game close is intercepted
 */
object GameCloseIntercepted
