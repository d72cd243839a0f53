/*
 * Reads barcodes from CameraX frames with ML Kit and reports one only after it passes three
 * filters. Only the first barcode found in a frame is considered. It must be ITF or CODE_128, and
 * its raw value must be 14 or 16 characters long. The same value must also be seen on two
 * qualifying reads in a row. Once accepted, the scanner is closed and the callback receives the
 * format and value, so each instance reports at most once.
 */
package com.sollezo

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(private val callback: (type: String, barcode: String) -> Unit) : ImageAnalysis.Analyzer {
    private val scanner: BarcodeScanner = BarcodeScanning.getClient()
    /**
     * Holds the last qualifying raw value. Reads A, A fire the callback, while A, B, A do not,
     * because B overwrites A.
     */
    private var lastBarcode: String = ""

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {

        imageProxy.image?.let { image ->

            val inputImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)

            // Both listeners close the ImageProxy. CameraX delivers no further frame to this
            // analyzer until the current one is closed.
            scanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    imageProxy.close()

                    if (barcodes.isEmpty()) return@addOnSuccessListener

                    // Only the first result is checked. If it fails a filter, other barcodes in
                    // the same frame are ignored.
                    val barcode = barcodes.first()

                    if (!(barcode.format == Barcode.FORMAT_ITF || barcode.format == Barcode.FORMAT_CODE_128)) return@addOnSuccessListener
                    //VALID FORMAT

                    if (!(barcode.rawValue?.length == 14 || barcode.rawValue?.length == 16)) return@addOnSuccessListener
                    //VALID LENGTH (14 or 16)

                    if (lastBarcode != barcode.rawValue) {
                        lastBarcode = barcode.rawValue!!
                        return@addOnSuccessListener // the same value has to be read twice in a row before it is accepted
                    }
                    scanner.close() //Closes scanning but does not disconnect camera

                    // barcode.format is an Int constant, so the type string is its decimal text,
                    // not a format name.
                    callback(barcode.format.toString(), barcode.rawValue!!)
                }
                .addOnFailureListener {
                    imageProxy.close()
                }
        }
    }
}
