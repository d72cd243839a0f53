/*
 * Named log event whose properties default to an empty map when the caller omits them.
 */
package com.cylanix.libs.geolocationsdk.events

data class LogEvent(
    val name: String,
    val properties: Map<String, String> = emptyMap(),
)
