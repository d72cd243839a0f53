/*
 * Turns any Throwable into a new default ResponseFlowConfiguration and ignores the error's
 * contents. As a function object it can be passed wherever an error-to-configuration fallback is
 * expected. Each call advances two private counters, which modulo 128 keeps between 0 and 127.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration

internal object ExternalTokenInitHandler : (Throwable) -> ResponseFlowConfiguration {
    private var flowState = 0
    private var flowStep = 1
    init {
        flowStep = (flowState + 17) % 128
    }

    private fun fallbackConfiguration(error: Throwable): ResponseFlowConfiguration {
        val configuration: ResponseFlowConfiguration = ResponseFlowConfiguration()
        val step = flowState + 9
        flowStep = step % 128
        if (step % 2 == 0) {
            3 / 0
        }
        return configuration
    }

    override fun invoke(error: Throwable): ResponseFlowConfiguration {
        flowState = (flowStep + 17) % 128
        val configuration: ResponseFlowConfiguration = fallbackConfiguration(error)
        val step = flowStep + 65
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return configuration
    }
}
