/*
 * Collects a suspending flow of signed-document results and routes each emission to a callback or
 * to the view model's error state. Success goes to the callback, Error stops event listening and
 * records a message, and Loading is ignored. invoke suspends until the flow completes.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StartNetworkCallBlock(
    private val flowProvider: suspend () -> Flow<Resource<ResponseSignDocument>>,
    private val onResult: (ResponseSignDocument) -> Unit,
    private val model: QESViewModel,
) {
    private class ResultCollector(
        private val onResult: (ResponseSignDocument) -> Unit,
        private val model: QESViewModel,
    ) : FlowCollector<Resource<ResponseSignDocument>> {
        public override suspend fun emit(value: Resource<ResponseSignDocument>) {
            when (value) {
                is Resource.Success -> {
                    // Each Success emission calls the callback, so a flow that emits several
                    // successes calls it several times.
                    onResult(value.data)
                }
                is Resource.Error -> {
                    // Listening stops for the event id held in the view model's inputs before the
                    // error is recorded.
                    model.stopListeningForEvents(eventId = model.inputs.data!!.eventId)
                    // A throwable without a message falls back to the fixed text "Network error".
                    model.setError(error = value.throwable.message ?: "Network error")
                }
                is Resource.Loading<*> -> {
                }
            }
        }
    }

    // Obtains the flow from the provider and collects it with a collector bound to the callback and view model.
    public suspend fun CoroutineScope.invoke() {
        val flow = flowProvider()
        val resultCollector = ResultCollector(onResult = onResult, model = model)
        flow.collect(resultCollector)
    }
}
