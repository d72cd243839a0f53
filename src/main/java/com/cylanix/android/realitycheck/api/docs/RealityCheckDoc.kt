/*
 * Declares nullable reality-check interval, session-minutes and wagered-amount values for
 * subclasses to supply.
 */
package com.cylanix.android.realitycheck.api.docs

internal abstract class RealityCheckDoc {
    abstract val realityCheckInterval: Int?
    abstract val sessionTimeMinutes: Int?
    abstract val amountWagered: String?
}
