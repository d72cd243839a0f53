/*
 * Turns NetworkCallState emissions into callbacks and screen-state updates on AESViewModel. A
 * success carrying a ResponseSignDocument goes to onSuccess, and any other success payload goes to
 * viewModel.handleResponseData. An error reads the current uiState to pick a failure state, then
 * reports an ERROR result through onResult. Loading emissions change nothing.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode

import kotlinx.coroutines.W_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class AESViewModelFlowCollector(
    private val onSuccess: (ResponseSignDocument) -> Unit,
    private val viewModel: AESViewModel,
) : FlowCollector<NetworkCallState> {
    override suspend fun emit(value: NetworkCallState) {
        when (value) {
            is NetworkCallState.Success -> {
                when (val data = value.data()) {
                    is ResponseSignDocument -> onSuccess(data)
                    else -> {
                        withContext(W_2.c()) {
                            viewModel.handleResponseData(value.data())
                        }
                    }
                }
            }

            is NetworkCallState.Loading -> {}

            is NetworkCallState.Error -> {
                // The state is read once, before any update, so the mapping below reflects what
                // the screen was doing when the error arrived.
                viewModel.uiState.value.let {
                    if (value.throwable().isNoConnectivityException()) {
                        // Only screens that remember their last API call can offer a retry
                        val lastApiCallState = it.aesScreenState as? LastAPICallState
                        if (lastApiCallState != null) {
                            viewModel.updateScreenState(
                                state = AESScreenState.NoInternetConnection(lastApiCallState)
                            )
                            // Returning here skips both the failure mapping and the ERROR result,
                            // so a connectivity error on a retryable screen only shows the
                            // no-connection state.
                            return
                        }
                    }

                    // Each in-progress state maps to its matching failed state; any other state,
                    // including an already failed one, falls back to EmptyState.
                    if (it.aesScreenState == AESScreenState.SigningDocument) {
                        viewModel.updateScreenState(state = AESScreenState.SigningFailed)
                    } else if (it.aesScreenState == AESScreenState.FetchingUnsignedDocuments) {
                        viewModel.updateScreenState(state = AESScreenState.FetchingUnsignedDocumentsFailed)
                    } else if (it.aesScreenState == AESScreenState.GeneratingUploadLink) {
                        viewModel.updateScreenState(state = AESScreenState.GeneratingUploadLinkFailed)
                    } else {
                        viewModel.updateScreenState(state = AESScreenState.EmptyState)
                    }

                    // This runs for every error except the retryable no-connection case.
                    viewModel.invokeWithDelay(
                        viewModel.onResult,
                        AESResult(ResultCode.ERROR, false)
                    )
                }
            }
        }
    }
}
