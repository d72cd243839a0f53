package com.cylanix.sportsbook.events

/**
 * Event to dismiss the Game Hold dialog.
 */
object DismissGameHoldDialog
