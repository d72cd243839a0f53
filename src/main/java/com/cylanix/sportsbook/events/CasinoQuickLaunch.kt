/*
 * Holds one process-wide mutable flag, false until some caller sets it.
 */
package com.cylanix.sportsbook.events

object CasinoQuickLaunch {
    var isQuickLaunched = false
}
