/*
 * Gson-mapped reality-check payload in which every field is nullable, since any JSON key may be
 * absent.
 */
package com.cylanix.android.realitycheck.usecase

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Each SerializedName ties a property to its snake_case JSON key. The presenter reads four of
 * these fields but not realityCheckInterval, and StringGetter parses amountWagered as text such as
 * "1,234.5".
 */
internal data class RealityCheckDoc(@SerializedName("amount_wagered")
                                    val amountWagered: String?,
                                    @SerializedName("session_time_minutes")
                                    val sessionTimeMinutes: Int?,
                                    @SerializedName("session_time_seconds")
                                    val sessionTimeSeconds: Int?,
                                    @SerializedName("reality_check_interval")
                                    val realityCheckInterval: Int?,
                                    @SerializedName("session_start_time")
                                    val sessionStartTime: Date?)
