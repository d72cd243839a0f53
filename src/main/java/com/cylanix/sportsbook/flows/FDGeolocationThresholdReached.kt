/*
 * Immutable event value holding an optional rule string, null when omitted.
 */
package com.cylanix.sportsbook.flows

data class FDGeolocationThresholdReached(val rule: String? = null)
