/*
 * Posted when a session's profiling status is anything but TMX_OK.
 */
package com.cylanix.sportsbook.threatmetrix

data class TmxVerificationFailure constructor(val sessionId: String)
