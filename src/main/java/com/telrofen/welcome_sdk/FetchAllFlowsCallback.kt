package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows

internal class FetchAllFlowsCallback(
    private val listener: IncodeWelcome.FetchFlowsListener?,
) : (ResponseFetchAllFlows) -> Unit {
    companion object {
        private var flowStep = 1
        private var flowState = 0
    }

    override fun invoke(response: ResponseFetchAllFlows) {
        val step = flowStep + 15
        flowState = step % 128
        val parity = step % 2
        notifyFlows(response)
        if (parity != 0) {
            15 / 0
        }
    }

    private fun notifyFlows(response: ResponseFetchAllFlows) {
        flowState = (flowStep + 17) % 128
        val listener = listener
        if (listener != null) {
            val step = flowStep + 91
            flowState = step % 128
            if (step % 2 != 0) {
                listener.onFlowsFetched(response.flows)
                throw NullPointerException()
            }
            listener.onFlowsFetched(response.flows)
            return
        }
        val step = flowState + 113
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }
}
