/*
 * Carries a latitude and longitude, either of which may be null.
 */
package com.cylanix.sportsbook.events

data class SoftLocationResult(val lat: Double?, val lon: Double?)
