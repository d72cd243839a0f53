/*
 * Posted to ask TMXUseCase to profile the given session ID.
 */
package com.cylanix.sportsbook.threatmetrix

data class TmxVerificationRequest constructor(val sessionId: String)
