/*
 * Checks an incoming scan request, registers a one-shot result callback and then launches the
 * capture flow. Bad input completes the promise at once with Error JSON. Otherwise the promise is
 * completed later, when IxsafenWrapperResultListener reports the outcome. The launch step can be
 * swapped through the constructor and defaults to IxsafenWrapperActivity.
 */
package com.cylanix.core.libs.accountverification.ixsafen

import android.content.Context
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import kotlinx.coroutines.CompletableDeferred

class IxsafenIDScanOnMessageHandler(
    private val coreIoC: ICoreIoC,
    private val launchIxsafenFlowUseCase: (Context, String, IxsafenDocumentType) -> Unit = { context, token, documentType ->
        IxsafenWrapperActivity.startActivity(context, token, documentType)
    }
) : IIxsafenIDScanOnMessageHandler {

    // Resolved on every access; it throws when ICoreConfig or its context is not registered.
    private val context: Context
        get() = coreIoC.resolve(ICoreConfig::class.java)?.context
            ?: throw IllegalArgumentException("Please ensure that context is registered on ICoreConfig")

    // A null promise makes this a no-op, so the outcome is simply discarded.
    private fun resolve(promise: CompletableDeferred<String>?, result: IxsafenCompletionResult) {
        promise?.complete(result.toJson())
    }
    override fun onMessage(token: String?, documentType: String?, promise: CompletableDeferred<String>?) {
        val error: (IxsafenIDScanFailureResult, String) -> Unit = { type, message ->
            resolve(
                promise,
                IxsafenCompletionResult.Error(
                    message = message,
                    result = type
                )
            )
        }

        // A null, empty or whitespace-only token fails with INVALID_TOKEN, and nothing is
        // launched.
        val safeToken = token?.takeIf { it.isNotBlank() } ?: run {
            error(IxsafenIDScanFailureResult.INVALID_TOKEN, "Invalid Token")
            return
        }

        // For example, "PASSPORT" or a lowercase "driving_licence" fails with UNSUPPORTED_DOCUMENT
        // and the message "Unrecognised Document Type - PASSPORT".
        val safeDocumentType = IxsafenDocumentType.parse(documentType) ?: run {
            error(
                IxsafenIDScanFailureResult.UNSUPPORTED_DOCUMENT,
                "Unrecognised Document Type - $documentType"
            )
            return
        }

        // Registered before launching so the result cannot arrive first. The callback clears
        // itself after one use, so a later scan needs a new registration.
        IxsafenWrapperResultListener.setOnResult {
            resolve(promise, it)
            IxsafenWrapperResultListener.setOnResult(null)
        }

        // The default launch starts IxsafenWrapperActivity; the constructor parameter lets callers
        // supply another.
        launchIxsafenFlowUseCase.invoke(context, safeToken, safeDocumentType)
    }
}
