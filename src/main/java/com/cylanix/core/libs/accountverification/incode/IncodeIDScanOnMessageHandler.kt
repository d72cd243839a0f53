/*
 * Checks the token and API URL, launches the scan screen, and completes the caller's promise with
 * the first result that the shared result listener broadcasts. Invalid input completes the promise
 * at once with an error and launches nothing. The launch step is a constructor parameter, so it
 * can be replaced; by default it starts the wrapper activity.
 */
package com.cylanix.core.libs.accountverification.incode

import android.content.Context
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import kotlinx.coroutines.CompletableDeferred

internal class IncodeIDScanOnMessageHandler(
    private val coreIoC: ICoreIoC,
    private val launchIncodeFlowUseCase: (Context, String, String) -> Unit = { context, token, apiUrl ->
        IncodeWrapperActivity.startActivity(context, token, apiUrl)
    },
) : IIncodeIDScanOnMessageHandler {
    private fun getContext(): Context {
        val coreConfig = coreIoC.resolve(ICoreConfig::class.java)
        // Throws IllegalArgumentException when no config or context is registered, and that
        // propagates out of onMessage before any observer is added.
        return requireNotNull(coreConfig?.context) {
            "Please ensure that context is registered on ICoreConfig"
        }
    }

    private fun resolve(
        promise: CompletableDeferred<String>?,
        result: IncodeCompletionResult,
    ) {
        promise?.complete(result.toJson())
    }

    override fun onMessage(
        token: String?,
        apiUrl: String?,
        promise: CompletableDeferred<String>?,
    ) {
        // The token is checked first, so when both values are blank the error is INVALID_TOKEN.
        if (token.isNullOrBlank()) {
            resolve(
                promise,
                IncodeCompletionResult.Error(
                    IncodeIDScanFailureResult.INVALID_TOKEN,
                    "Invalid Token",
                )
            )
            return
        } else if (apiUrl.isNullOrBlank()) {
            resolve(
                promise,
                IncodeCompletionResult.Error(
                    IncodeIDScanFailureResult.INVALID_API_URL,
                    "Invalid API URL",
                )
            )
            return
        }
        launchIncodeFlowUseCase(getContext(), token, apiUrl)
        // The observer removes itself once the first result arrives
        var removeListenerCallback: (() -> Unit)? = null
        removeListenerCallback =
            IncodeWrapperResultListener.addObserver { result ->
                resolve(promise, result)
                // Removing the observer after the first result keeps later scans from reaching
                // this promise; with a null promise the result is simply dropped.
                removeListenerCallback?.invoke()
            }
    }
}
