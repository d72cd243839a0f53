/*
 * Single entry point that runs profiling for the given session id.
 */
package com.cylanix.android.awwebview

internal interface ITMXUseCase {
    fun executeProfiling(sessionId: String)
}
