package com.cylanix.android.awtmx

/**
 * Executes a ThreatMetrix profiling call
 */
interface IAWTmx {
    /**
     * Set this before calling execute profiling.
     */
    var callback:IAWTmxCallback?

    /**
     * Will optionally get Location Data if app already has permissions.
     */
    fun executeProfiling(sessionId: String)
}
