/*
 * Error callback for syncing delayed onboardings: it logs the Throwable with Timber and reports it
 * to the SyncDelayedOnboardingListener as a DelayedOnboardingSyncError whose cause is the original
 * error.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingSyncError
import com.telrofen.welcome_sdk.listeners.SyncDelayedOnboardingListener
import timber.log.Timber

internal class IncodeWelcomeSyncDelayedOnboardingsListener(
    private val listener: SyncDelayedOnboardingListener
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        stateB = (stateA + 3) % 128
        handleError(p1)
        // Starting from stateA = 0, stateA stays even. stateA + 55 makes stateB odd, and stateB +
        // 47 makes stateA even again, since mod 128 keeps parity. So neither throw is reached.
        val counter = stateB + 47
        stateA = counter % 128
        if (counter % 2 != 0) {
            throw ArithmeticException()
        }
    }

    private fun handleError(e: Throwable) {
        Timber.e(e)
        listener.onError(DelayedOnboardingSyncError(Throwable(e), 0))
        val counter = stateA + 55
        stateB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var stateA = 0
        private var stateB = 1
    }
}
