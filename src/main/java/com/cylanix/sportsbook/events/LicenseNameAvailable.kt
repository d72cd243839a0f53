/*
 * Holds a license name and a changed flag, neither readable from outside.
 */
package com.cylanix.sportsbook.events

data class LicenseNameAvailable(private val licenseName: String, private val hasChanged: Boolean)
