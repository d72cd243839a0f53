/*
 * Supplies the ThreatMetrix profiling instance and fresh profiling options to AWTmx.
 */
package com.cylanix.android.awtmx

import com.tortazo.threatmetrix.TMXProfiling
import com.tortazo.threatmetrix.TMXProfilingOptions

interface ITmxProfilingWrapper {
    fun getInstance(): TMXProfiling
    fun getNewOptions(): TMXProfilingOptions
}
