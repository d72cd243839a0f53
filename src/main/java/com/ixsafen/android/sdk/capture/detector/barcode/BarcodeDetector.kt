/*
 * Scans a document camera frame for PDF417 barcodes with ML Kit and reports the result as an
 * RxJava Single. Real-time frames are converted from YUV and others from JPEG. The scanner runs
 * asynchronously, and its listeners emit the result. A conversion exception or a scanner failure
 * resolves with the shared omitted result instead of an error.
 */
package com.ixsafen.android.sdk.capture.detector.barcode

import androidx.annotation.VisibleForTesting
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.ixsafen.android.sdk.capture.detector.helper.toInputImageFromJpeg
import com.ixsafen.android.sdk.capture.detector.helper.toInputImageFromYuv
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.utils.asSingle
import com.ixsafen.android.sdk.capture.validation.device.BarcodeValidationResult

import io.reactivex.Single
import io.reactivex.SingleEmitter

open class BarcodeDetector {

    private var isRealtimeProcessingOngoing: Boolean = false

    /**
     * Created on first access and limited to PDF417, so other formats are not reported.
     */
    @get:VisibleForTesting
    internal val barcodeDetector: BarcodeScanner by lazy {
        initializeBarcodeDetector()
    }

    private fun initializeBarcodeDetector() =
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_PDF417)
                .build()
        )

    @VisibleForTesting
    internal fun SingleEmitter<BarcodeValidationResult>.onSuccessIfNotDisposed(
        result: BarcodeValidationResult
    ) {
        // Emits only while the subscriber is still attached, because the ML Kit listeners can fire
        // after disposal.
        if (isDisposed.not()) onSuccess(result)
    }

    @Synchronized
    fun detect(
        documentFrame: DocumentDetectionFrame,
        isRealtimeAnalysis: Boolean = true
    ): Single<BarcodeValidationResult> {
        // While the flag is set, a real-time frame gets the omitted result without being scanned.
        // Non-real-time calls always scan.
        if (this.isRealtimeProcessingOngoing && isRealtimeAnalysis) {
            return OMITTED_FRAME_ANALYSE_RESULT.asSingle()
        }
        return Single.create { emitter ->
            try {
                val inputImage =
                    if (isRealtimeAnalysis) documentFrame.toInputImageFromYuv()
                    else documentFrame.toInputImageFromJpeg()
                barcodeDetector.process(inputImage)
                    .addOnSuccessListener { barcodes ->
                        emitter.onSuccessIfNotDisposed(barcodes.toBarcodeResult())
                    }
                    .addOnFailureListener {
                        emitter.onSuccessIfNotDisposed(OMITTED_FRAME_ANALYSE_RESULT)
                    }
            } catch (e: Exception) {
                emitter.onSuccessIfNotDisposed(OMITTED_FRAME_ANALYSE_RESULT)
            }
        }
    }

    @VisibleForTesting
    internal fun List<Barcode>.toBarcodeResult(): BarcodeValidationResult {
        val contentStringBuilder = StringBuilder()
        var usState: String? = null
        if (isNotEmpty()) {
            // Example: raw values "AB" and "CD" give the content "ABCD". The state comes from the
            // last barcode whose driver licence has one.
            forEach {
                it.driverLicense?.addressState?.let { state ->
                    usState = state
                }

                val rawValue = it.rawValue
                if (rawValue != null) {
                    contentStringBuilder.append(rawValue)
                }
            }
        }
        // An empty list, null raw values or whitespace-only content fall back to the omitted
        // result.
        return if (contentStringBuilder.isNotBlank()) BarcodeValidationResult(
            content = contentStringBuilder.toString(),
            barcodeUSState = usState,
            isPdf417Detected = true
        ) else OMITTED_FRAME_ANALYSE_RESULT
    }

    companion object {
        /**
         * Shared result for skipped, failed and empty scans. It still sets isPdf417Detected to
         * true.
         */
        private val OMITTED_FRAME_ANALYSE_RESULT = BarcodeValidationResult(isPdf417Detected = true)
    }
}
