/*
 * Posted when a session's profiling status is TMX_OK.
 */
package com.cylanix.sportsbook.threatmetrix

data class TmxVerificationSuccess constructor(val sessionId: String)
