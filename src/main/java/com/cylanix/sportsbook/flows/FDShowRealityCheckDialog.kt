/*
 * Wraps one FDRealityCheckDoc so it travels as a single value.
 */
package com.cylanix.sportsbook.flows

data class FDShowRealityCheckDialog(val doc: FDRealityCheckDoc)
