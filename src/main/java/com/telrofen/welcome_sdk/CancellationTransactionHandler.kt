package com.telrofen.welcome_sdk

/**
 * Handles [TransitionActivity.TransitionActivityCancelled] from the transition screen by
 * notifying the onboarding listener that the user cancelled.
 */
internal class CancellationTransactionHandler(
    private val listener: IncodeWelcome.OnboardingListener
) : (TransitionActivity.TransitionActivityCancelled?) -> Unit {

    override fun invoke(event: TransitionActivity.TransitionActivityCancelled?) {
        listener.onUserCancelled()
    }
}
