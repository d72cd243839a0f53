/*
 * Singleton that turns Ixsafen SDK callbacks into IxsafenCompletionResult values and forwards them
 * to one registered callback. Because it is a shared object, only the most recently set callback
 * receives results. Results that arrive while no callback is set are dropped.
 */
package com.cylanix.core.libs.accountverification.ixsafen

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.upload.Captures

internal object IxsafenWrapperResultListener: Ixsafen.IxsafenResultListener {
    /**
     * Holds at most one consumer, and each setOnResult call replaces it.
     */
    private var onResult: ((IxsafenCompletionResult) -> Unit)? = null

    // capture screens finished
    override fun userCompleted(captures: Captures) {
        // A missing document or any other SDK type gives UNSUPPORTED_DOCUMENT, with the raw type
        // (possibly null) in the message.
        val doctype = when (captures.document?.type) {
            DocumentType.DRIVING_LICENCE -> IxsafenDocumentType.DRIVING_LICENCE
            DocumentType.NATIONAL_IDENTITY_CARD -> IxsafenDocumentType.NATIONAL_IDENTITY_CARD
            else -> null
        }

        if (doctype != null) {
            onResult?.invoke(IxsafenCompletionResult.Completed(doctype))
        } else {
            onResult?.invoke(
                IxsafenCompletionResult.Error(
                    result = IxsafenIDScanFailureResult.UNSUPPORTED_DOCUMENT,
                    message = "Unrecognised Document type ${captures.document?.type}"
                )
            )
        }
    }

    // user exited flow, return reason
    override fun userExited(exitCode: ExitCode) {
        val (result, message) = when (exitCode) {
            ExitCode.USER_LEFT_ACTIVITY -> IxsafenIDScanFailureResult.USER_EXIT to "User Exit"
            // Camera denial has no category of its own, so it is reported as UNKNOWN_ERROR.
            ExitCode.CAMERA_PERMISSION_DENIED -> IxsafenIDScanFailureResult.UNKNOWN_ERROR to "Camera Permission"
            ExitCode.USER_CONSENT_DENIED -> IxsafenIDScanFailureResult.USER_CONSENT_DENIED to "User Consent Denied"
            else -> IxsafenIDScanFailureResult.UNKNOWN_ERROR to "Unknown Error - exitCode: $exitCode"
        }

        onResult?.invoke(IxsafenCompletionResult.Error(message = message, result = result))
    }

    // handle errors
    override fun onError(exception: IxsafenException) {
        // Matched by the substring "token expired" in the exception message. A null message or
        // different wording falls back to UNKNOWN_ERROR.
        val (result, message) = if (exception.message?.contains("token expired") == true) {
            IxsafenIDScanFailureResult.INVALID_TOKEN to "SDK Token Expired"
        } else {
            IxsafenIDScanFailureResult.UNKNOWN_ERROR to "Flow Error Exception"
        }

        onResult?.invoke(IxsafenCompletionResult.Error(message = message, result = result))
    }

    fun setOnResult(onResult: ((IxsafenCompletionResult) -> Unit)?) {
        this.onResult = onResult
    }
}
