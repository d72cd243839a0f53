/*
 * Holds a non-null time value; equality compares that value.
 */
package com.cylanix.sportsbook.flows

data class RealityDialogSchedule(val time: Int)
