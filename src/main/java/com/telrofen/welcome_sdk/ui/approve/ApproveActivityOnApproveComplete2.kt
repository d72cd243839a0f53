/*
 * Reacts to a failed approval by publishing status false with null laser and message; the received
 * error is not logged or used.
 */
package com.telrofen.welcome_sdk.ui.approve

internal class ApproveActivityOnApproveComplete2(private val activity: ApproveActivity) : (Throwable?) -> Unit {

    companion object {
        private var stateCounter = 0
        private var stateSeed = 1
    }
    override fun invoke(error: Throwable?) {
        stateSeed = (stateCounter + 15) % 128
        val i = stateSeed + 77
        stateCounter = i % 128
        activity.publishResult(status = false, confirmationLaser = null, confirmationMessage = null)
        stateCounter = (stateSeed + 73) % 128
    }
}
