/*
 * Holds one user-interaction span's start and end, which mergeAndSumIntervals merges before the
 * total is subtracted.
 */
package com.cylanix.sportsbook.reactnative.appstarttime

data class UserInteractionInterval(
    val start: Double,
    val end: Double
)
