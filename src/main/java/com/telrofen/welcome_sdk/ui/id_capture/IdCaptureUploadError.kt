package com.telrofen.welcome_sdk.ui.id_capture

/**
 * Failures reported for an uploaded ID scan.
 */
sealed class IdCaptureUploadError : Throwable() {
    class Glare : IdCaptureUploadError()
    class Blur : IdCaptureUploadError()
    class NoDocumentDetected : IdCaptureUploadError()
    class WrongSide : IdCaptureUploadError()
    class UnacceptableId : IdCaptureUploadError()
    class Shadow : IdCaptureUploadError()
    class Readability : IdCaptureUploadError()
    /**
     * WrongSide and RetryCountLimit have no scan status and yield -1 from scanStatus().
     */
    class RetryCountLimit(wrapped: Throwable) : IdCaptureUploadError()

    /**
     * Scan status code for this error, or -1 when it has none.
     */
    fun scanStatus(): Int = when (this) {
        is Glare -> 3
        is Blur -> 4
        is NoDocumentDetected -> 1
        is Readability -> 8
        is Shadow -> 5
        is UnacceptableId -> 11
        else -> -1
    }
}
