package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener

/**
 * Forwards onboarding callbacks. Session creation goes to both the given session listener and the
 * wrapper, in that order, while errors and user cancellation go only to the
 * OnboardingListenerWrapper. Each call also updates the counters in the companion object.
 */
class StartOnboardingCommon4 internal constructor(
    private val sessionCreationListener: OnboardingSessionListener, private val onboardingListener: OnboardingListenerWrapper
) : OnboardingSessionListener {

    override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String) {
        flowIndex = (flowSeed + 97) % 128
        // The session listener learns about the new session before the wrapper does.
        sessionCreationListener.onOnboardingSessionCreated(token, interviewId, region)
        onboardingListener.onOnboardingSessionCreated(token, interviewId, region)
        flowIndex = (flowSeed + 113) % 128
    }

    override fun onError(error: Throwable) {
        val next = flowIndex + 33
        flowSeed = next % 128
        if (next % 2 == 0) {
            onboardingListener.onError(error)
            throw ArithmeticException("/ by zero")
        } else {
            onboardingListener.onError(error)
        }
        flowIndex = (flowSeed + 3) % 128
    }

    override fun onUserCancelled() {
        val next = flowSeed + 25
        flowIndex = next % 128
        if (next % 2 != 0) {
            onboardingListener.onUserCancelled()
            throw ArithmeticException("/ by zero")
        } else {
            onboardingListener.onUserCancelled()
        }
        val last = flowSeed + 63
        flowIndex = last % 128
        if (last % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Companion fields are shared by every instance, so calls on any instance change the same
     * counters.
     */
    private companion object {
        // Counters that steer the guarded branches above.
        var flowIndex = 0
        var flowSeed = 1
    }
}
