/*
 * Holds a nullable time; RealityCheckDialog posts it with its interval.
 */
package com.cylanix.sportsbook.flows

data class RealityDialogDismissed(val time: Int?)
