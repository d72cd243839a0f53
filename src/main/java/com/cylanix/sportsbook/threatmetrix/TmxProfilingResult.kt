/*
 * Profiling status and session ID from the SDK; either may be null.
 */
package com.cylanix.sportsbook.threatmetrix

import com.tortazo.threatmetrix.TMXStatusCode

data class TmxProfilingResult(val result: TMXStatusCode?, val sessionId: String?)
