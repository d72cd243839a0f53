/*
 * View side of reality checks: it shows the check with its session figures or dismisses it.
 */
package com.cylanix.sportsbook.core

interface RealityPresenterView {
    fun dismissRealityCheckDialog()
    fun showFDRealityCheckDialog(amountWagered: String, selectedInterval: Int, timeInSession: Int, serverAdjustedDate: String?)
}
