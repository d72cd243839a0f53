/*
 * Passes a successful flow-indexes response to a FetchFlowIndexesListener. invoke steps the
 * companion counters and calls onSuccess, which hands indexes.flowIndexes to onFlowIndexesFetched
 * when a listener is set. With a null listener nothing is delivered and only the counters change.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes

internal class FetchFlowIndexesSuccessHandler(private var listener: IncodeWelcome.FetchFlowIndexesListener?) : (ResponseFlowIndexes) -> Unit {
    companion object {
        /**
         * Shared by all instances and kept in 0..127 by the modulo at each update.
         */
        private var offset: Int = 1
        private var cursor: Int = 0
    }

    override fun invoke(p1: ResponseFlowIndexes) {
        val step: Int = offset + 17
        cursor = step % 128
        val parity: Int = step % 2
        onSuccess(p1)
        if (parity != 0) {
            throw NullPointerException()
        }
        offset = (cursor + 9) % 128
    }

    @Suppress("UNCHECKED_CAST")
    private fun onSuccess(indexes: ResponseFlowIndexes) {
        // offset is updated before the null check, so it advances even when no listener is
        // registered.
        var step: Int = (cursor + 45) % 128
        offset = step
        val listener: IncodeWelcome.FetchFlowIndexesListener? = listener
        if (listener != null) {
            step += 123
            cursor = step % 128
            if (step % 2 != 0) {
                listener.onFlowIndexesFetched(indexes.flowIndexes)
                throw NullPointerException()
            }
            // Only the flowIndexes list is passed on; the rest of the response object stays here.
            listener.onFlowIndexesFetched(indexes.flowIndexes)
            return
        }
    }
}
