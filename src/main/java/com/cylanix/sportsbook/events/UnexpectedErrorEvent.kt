package com.cylanix.sportsbook.events

/**
 * Declared as a class, not an object, so each instance is distinct and compared by identity.
 */
class UnexpectedErrorEvent
