/*
 * Marker event posted on the bus when the user chooses to start the update.
 */
package com.cylanix.sportsbook.updates

object StartUpdateEvent
