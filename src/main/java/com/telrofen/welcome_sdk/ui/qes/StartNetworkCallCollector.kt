/*
 * Collects network call states and turns them into QES screen updates. Loading is ignored. A
 * successful ResponseSignDocument goes to the onValues callback, and any other success payload
 * goes to the view model's handleResponseData inside withContext. Errors pick a screen from the
 * view model's current qesScreenState, and all but the offline case end with a delayed ERROR
 * result sent through onResult.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.results.QESResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.W_2
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class StartNetworkCallCollector(
    private val onValues: (ResponseSignDocument) -> Unit,
    private val viewModel: QESViewModel
) : FlowCollector<NetworkCallState<*>> {
    override suspend fun emit(value: NetworkCallState<*>) {
        when (value) {
            is NetworkCallState.Loading -> {}

            is NetworkCallState.Success -> {
                val data = value.data()
                if (data is ResponseSignDocument) {
                    onValues(data)
                } else {
                    withContext(W_2.c()) {
                        viewModel.handleResponseData(data)
                    }
                }
            }

            is NetworkCallState.Error -> {
                val currentState = viewModel.uiState.value
                val isNoConnectivityException =
                    value.throwable().isNoConnectivityException()
                // The offline screen is shown only for a connectivity error while the current
                // state is a LastAPICallState, and the current state is wrapped inside
                // NoInternetConnection.
                if (isNoConnectivityException && currentState.qesScreenState is LastAPICallState) {
                    viewModel.updateScreenState(
                        QESScreenState.NoInternetConnection(currentState.qesScreenState)
                    )
                    // The offline screen handles the retry, so no error result is reported here
                    return
                } else {
                    // Connectivity errors in any other state land here too. A failure while
                    // SigningDocument or FetchingUnsignedDocuments shows that step's failed
                    // screen, and any other state falls back to EmptyState.
                    when (currentState.qesScreenState) {
                        QESScreenState.SigningDocument -> {
                            viewModel.updateScreenState(QESScreenState.SigningFailed)
                        }

                        QESScreenState.FetchingUnsignedDocuments -> {
                            viewModel.updateScreenState(QESScreenState.FetchingUnsignedDocumentsFailed)
                        }

                        else -> viewModel.updateScreenState(QESScreenState.EmptyState)
                    }
                }
                // Reached for every error except the offline branch, which returns early.
                viewModel.invokeWithDelay(
                    viewModel.onResult,
                    QESResult(ResultCode.ERROR, false)
                )
            }
        }
    }
}
