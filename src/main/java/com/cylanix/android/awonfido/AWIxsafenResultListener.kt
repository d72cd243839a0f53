/*
 * Maps the Ixsafen SDK's result callbacks onto AWIxsafen types and forwards them to a single
 * shared IAWIxsafenResultCallback. Because this is a singleton object, AWIxsafenManager reports
 * its launch failures to the same callback. While that callback is null, every result is dropped.
 */
package com.cylanix.android.awonfido

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.upload.Captures

/**
 * This listener is responsible for handling the results returned from the Ixsafen SDK
 */
object AWIxsafenResultListener : Ixsafen.IxsafenResultListener {
    private var resultCallback: IAWIxsafenResultCallback? = null

    override fun onError(exception: IxsafenException) {
        // We need to inspect the exception message to handle mapping it correctly in this callback
        val result = when (exception.message?.contains("token expired")) {
            true -> Pair(AWIxsafenResultType.InvalidToken, "SDK Token Expired")
            else -> Pair(AWIxsafenResultType.UnknownError, (exception.message ?: "Flow Error Exception"))
        }
        this.resultCallback?.ixsafenFailure(result.first, result.second)
    }

    override fun userCompleted(captures: Captures) {
        // Only driving licences and national identity cards map to a doc type. A null document or
        // any other type is reported as UnsupportedDocument.
        val type = when (captures.document?.type) {
            DocumentType.DRIVING_LICENCE -> AWIxsafenDocType.DriversLicense
            DocumentType.NATIONAL_IDENTITY_CARD -> AWIxsafenDocType.NationalIdentityCard
            else -> null
        }

        when {
            type != null -> this.resultCallback?.ixsafenSuccess(type)
            else -> this.resultCallback?.ixsafenFailure(AWIxsafenResultType.UnsupportedDocument, "Document Type Unrecognised By AWIxsafen")
        }
    }

    override fun userExited(exitCode: ExitCode) {
        val result = when (exitCode) {
            ExitCode.USER_LEFT_ACTIVITY -> Pair(AWIxsafenResultType.UserExit, "User Exit")
            ExitCode.USER_CONSENT_DENIED -> Pair(AWIxsafenResultType.UserConsentDenied, "User Consent Denied")
            // A denied camera permission has no result type of its own, so it is reported as
            // UnknownError.
            ExitCode.CAMERA_PERMISSION_DENIED -> Pair(AWIxsafenResultType.UnknownError, "Camera Permission")
        }

        this.resultCallback?.ixsafenFailure(result.first, result.second)
    }

    fun setResultCallback(resultCallback: IAWIxsafenResultCallback?) {
        this.resultCallback = resultCallback
    }

    fun getResultCallback() = this.resultCallback
}
