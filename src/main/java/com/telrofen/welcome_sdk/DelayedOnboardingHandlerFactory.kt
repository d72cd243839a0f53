/*
 * Creates a new DelayedOnboardingHandler on each invoke and updates two counters modulo 128 around
 * the construction.
 */
package com.telrofen.welcome_sdk

internal object DelayedOnboardingHandlerFactory : Function0<DelayedOnboardingHandler> {
    private fun createHandler(): DelayedOnboardingHandler {
        val handler = DelayedOnboardingHandler()
        val nextState = stateB + 9
        stateA = nextState % 128
        return handler
    }

    override fun invoke(): DelayedOnboardingHandler {
        // Trace from the start: stateA is 1, so nextState is 106 and stateB becomes 106. The sum
        // is even, so one handler is built, and stateA ends at (106 + 79) % 128 = 57.
        val nextState = stateA + 105
        stateB = nextState % 128
        if (nextState % 2 != 0) {
            createHandler()
            throw NullPointerException()
        }
        val handler = createHandler()
        val nextState2 = stateB + 79
        stateA = nextState2 % 128
        return handler
    }

    private var stateA = 1
    /**
     * Properties initialize in declaration order, so this reads stateA as 1 and starts stateB at
     * 28.
     */
    private var stateB = (stateA + 27) % 128

}
