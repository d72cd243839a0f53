/*
 * Pairs an optional error with an optional message, both private to it.
 */
package com.cylanix.sportsbook.events

data class IndoorUpdatesStopped(private val error: FDGeoError?, private val errorMessage: String?)
