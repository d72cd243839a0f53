/*
 * Turns any ID capture failure into what the screen shows: string resource ids for a title and
 * subtitle, plus which bottom button to offer, keeping the failure as the cause. The companion's
 * from() tries upload errors first, then lack of connectivity, then falls back to a generic server
 * error, and titleResFor supplies the subtitle for each upload error kind.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ResourceIds
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException

/**
 * Error shown on the ID capture screen: a title, a subtitle and the action
 * button to offer, wrapping the failure that caused it.
 */
class IdCapturePresentableError(
    override val cause: Throwable?,
    val title: Int = ResourceIds.string.onboard_sdk_id_capture_error_title,
    val subtitle: Int,
    val actionButton: CaptureUiState.BottomButton = CaptureUiState.BottomButton.RECAPTURE,
) : Throwable() {

    companion object {
        /**
         * Upload errors are matched before the connectivity check, so they keep the default title
         * and RECAPTURE button; a RetryCountLimit, for example, shows the unknown-server-error
         * subtitle with RECAPTURE.
         */
        fun from(e: Throwable): IdCapturePresentableError = when (e) {
            is IdCaptureUploadError ->
                IdCapturePresentableError(
                    cause = e,
                    subtitle = titleResFor(e),
                )
            else -> {
                // Only connectivity failures switch the button to RETRY.
                if (e.isNoConnectivityException()) {
                    IdCapturePresentableError(
                        cause = e,
                        subtitle = ResourceIds.string.onboard_sdk_no_internet_connection,
                        actionButton = CaptureUiState.BottomButton.RETRY,
                    )
                } else {
                    IdCapturePresentableError(
                        cause = e,
                        subtitle = ResourceIds.string.onboard_sdk_unknown_server_error,
                    )
                }
            }
        }

        /**
         * The when has no else branch over the sealed class, so a new IdCaptureUploadError subtype
         * will not compile until it gets a branch here.
         */
        private fun titleResFor(e: IdCaptureUploadError): Int = when (e) {
            is IdCaptureUploadError.Glare -> ResourceIds.string.onboard_sdk_id_capture_error_glare
            is IdCaptureUploadError.Blur -> ResourceIds.string.onboard_sdk_id_capture_error_blur
            is IdCaptureUploadError.NoDocumentDetected -> ResourceIds.string.onboard_sdk_id_capture_error_missing_document
            is IdCaptureUploadError.WrongSide -> ResourceIds.string.onboard_sdk_id_capture_error_side
            is IdCaptureUploadError.UnacceptableId -> ResourceIds.string.onboard_sdk_id_capture_error_unacceptable
            is IdCaptureUploadError.Shadow -> ResourceIds.string.onboard_sdk_id_capture_error_shadow
            is IdCaptureUploadError.Readability -> ResourceIds.string.onboard_sdk_id_capture_error_readability
            is IdCaptureUploadError.RetryCountLimit -> ResourceIds.string.onboard_sdk_unknown_server_error
        }
    }
}
