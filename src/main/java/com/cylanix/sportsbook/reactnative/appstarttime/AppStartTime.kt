/*
 * Holds one app-start measurement: a start timestamp, named child spans, flags for two send
 * targets and an optional end time.
 */
package com.cylanix.sportsbook.reactnative.appstarttime

data class AppStartTime(
    val startTime: Double,
    val childSpans: MutableMap<String, MutableMap<String, Any?>> = mutableMapOf(),
    var sent: Boolean = false,
    var endTime: Double? = null,
    var sentDD: Boolean = false
) {
    fun toWriteableMap(): Map<String, Any?> {
        return mapOf(
            "startTime" to startTime,
            "childSpans" to childSpans,
            "sent" to sent,
            "endTime" to (endTime ?: 0.0),
            "sentDD" to sentDD
        )
    }
}
