/*
 * Immutable value carrying one payload string, which alone decides its equality.
 */
package com.cylanix.sportsbook.events

data class GeopacketAvailable(val velvetecPayload: String)
