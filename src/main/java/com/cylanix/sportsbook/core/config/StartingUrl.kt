/*
 * Contract for reading the url the app should open first.
 */
package com.cylanix.sportsbook.core.config

interface StartingUrl {
    val url : String
}
