/*
 * Data for scheduling the reality-check dialog, carrying a required Int time.
 */
package com.cylanix.android.realitycheck.usecase

internal data class RealityDialogSchedule(
    val time: Int
)
