/*
 * Internal named log event whose properties default to an empty map.
 */
package com.cylanix.android.awgeolocation.events

internal data class LogEvent(
    val name: String,
    val properties: Map<String, String> = emptyMap(),
)
