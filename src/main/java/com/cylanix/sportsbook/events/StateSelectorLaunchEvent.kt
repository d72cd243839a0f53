package com.cylanix.sportsbook.events

/**
 * Event emitted when we should launch the state selector
 */
object StateSelectorLaunchEvent
