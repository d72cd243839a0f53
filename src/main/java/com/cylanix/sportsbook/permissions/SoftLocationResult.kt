/*
 * Holds two nullable Doubles, lat and lon, each of which may be null.
 */
package com.cylanix.sportsbook.permissions

data class SoftLocationResult(val lat: Double?, val lon: Double?)
