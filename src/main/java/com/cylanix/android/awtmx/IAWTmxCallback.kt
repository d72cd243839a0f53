/*
 * Receives a profiling result's session ID and whether its status was TMX_OK.
 */
package com.cylanix.android.awtmx

interface IAWTmxCallback {
    fun tmxProfilingComplete(sessionId: String, successful: Boolean)
}
