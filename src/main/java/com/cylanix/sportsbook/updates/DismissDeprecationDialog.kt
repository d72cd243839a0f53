/*
 * Marker event that DeprecationDialog posts on the bus when its dismiss button is tapped.
 */
package com.cylanix.sportsbook.updates

object DismissDeprecationDialog
