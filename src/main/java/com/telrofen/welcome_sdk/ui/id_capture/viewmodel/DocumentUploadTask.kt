/*
 * Turns one captured bitmap into an ID scan result by combining the view model's injection-check
 * output, selected ID type and document type with the capture mode, then passing them to its
 * repository.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.results.IdScanResult

internal class DocumentUploadTask(private val model: IdCaptureViewModel, private val bitmap: Bitmap) {
    // Runs injection detection first, then stores and uploads the captured document
    suspend fun result(): IdScanResult {
        val offlineProtectionOptions = model.performInjectionDetection()
        val idCaptureRepository = model.idCaptureRepository
        val idType = model.selectedIdType
        val documentType = model.documentType
        // The capture mode follows the result holder: manual captures are tagged MANUAL, all
        // others AUTO.
        val captureType =
            if (model.captureResultHolder.isManualCapture()) CaptureType.MANUAL else CaptureType.AUTO
        return idCaptureRepository.storeAndUpload(
            idType,
            documentType,
            captureType,
            bitmap,
            offlineProtectionOptions
        )
    }
}
