/*
 * Holds one process-wide mutable URL string that any caller may overwrite.
 */
package com.cylanix.sportsbook.events

object CasinoUrl {
    var url: String = ""
}
