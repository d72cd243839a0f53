/*
 * Gson-mapped reality-check details: amount wagered as text, elapsed session time split into
 * minutes and seconds, check interval and start time. Any field may be absent.
 */
package com.cylanix.sportsbook.flows

import com.google.gson.annotations.SerializedName

import java.util.Date

data class FDRealityCheckDoc (
    @SerializedName("amount_wagered") val amountWagered: String?,
    @SerializedName("session_time_minutes") val sessionTimeMinutes: Int?,
    @SerializedName("session_time_seconds") val sessionTimeSeconds: Int?,
    @SerializedName("reality_check_interval") val realityCheckInterval: Int?,
    @SerializedName("session_start_time") val sessionStartTime: Date?
)
