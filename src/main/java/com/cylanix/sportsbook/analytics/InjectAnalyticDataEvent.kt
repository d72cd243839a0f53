package com.cylanix.sportsbook.analytics

/**
 * Used for injecting additional analytics info that should be added to all events.
 **/
object InjectAnalyticDataEvent
