/*
 * Hosts the third-party capture flow. buildIntent packs the token and the three choices into
 * extras, and onCreate reads them back to build the document step and an optional face step, then
 * starts the SDK activity under requestCode. When any result returns, onActivityResult hands
 * matching results to AWIxsafenResultListener and closes this activity. onDestroy closes the SDK
 * activity started under the same code.
 */
package com.cylanix.android.awonfido

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.IxsafenFactory
import com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder.FaceCaptureStepBuilder
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.ui.options.stepbuilder.DocumentCaptureStepBuilder
import java.util.Locale

public class AWIxsafenActivity : AppCompatActivity() {

    companion object {
        /**
         * The extra keys here must match the ones read in onCreate. The enums travel as
         * Serializable values.
         */
        fun buildIntent(
            context: Context,
            sdkToken: String,
            document: AWIxsafenDocType,
            faceCapture: AWIxsafenFaceCaptureType,
            documentIssuingCountry: AWIxsafenDocumentIssuingCountry
        ): Intent = Intent(context, AWIxsafenActivity::class.java).apply {
            putExtra("token", sdkToken)
            putExtra("document", document)
            putExtra("face_capture", faceCapture)
            putExtra("document_issuing_country", documentIssuingCountry)
        }
    }

    /**
     * This one code is used to start the SDK activity, to recognize its result, and to close it in
     * onDestroy.
     */
    private val requestCode: Int = 1989

    /**
     * Results with any other request code are not forwarded, but the activity still finishes.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            IxsafenFactory
                .create(this)
                .client
                .handleActivityResult(resultCode, data, AWIxsafenResultListener)
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Nothing below runs unless the intent carries extras.
        intent.extras?.let { extras ->

            val sdkToken: String = extras.getString("token", "")
            // A missing key yields null, and the cast to a nullable type keeps that null for the
            // check below.
            val document: AWIxsafenDocType? = extras.getSerializable("document") as AWIxsafenDocType?
            val faceCaptureType: AWIxsafenFaceCaptureType? = extras.getSerializable("face_capture") as AWIxsafenFaceCaptureType?
            val documentIssuingCountry: AWIxsafenDocumentIssuingCountry? = extras.getSerializable("document_issuing_country") as AWIxsafenDocumentIssuingCountry?

            if (document == null || faceCaptureType == null || documentIssuingCountry == null) {
                // If any choice is missing, the activity finishes before the SDK is started.
                finish()
                return
            }

            // This when is an expression over the enum, so adding a document type fails to compile
            // until a branch is added here.
            val ixsafenCaptureStep: FlowStep = when (document) {
                AWIxsafenDocType.DriversLicense -> {
                    DocumentCaptureStepBuilder
                        .forDrivingLicence()
                        .withCountry(documentIssuingCountry.toIxsafenCountry())
                        .build()
                }
                AWIxsafenDocType.NationalIdentityCard -> {
                    DocumentCaptureStepBuilder
                        .forNationalIdentity()
                        .withCountry(documentIssuingCountry.toIxsafenCountry())
                        .build()
                }
            }

            val ixsafenFaceCaptureStep: FlowStep? = when (faceCaptureType) {
                AWIxsafenFaceCaptureType.Photo -> FaceCaptureStepBuilder.forPhoto().build()
                AWIxsafenFaceCaptureType.Video -> FaceCaptureStepBuilder.forVideo().build()
                AWIxsafenFaceCaptureType.None -> null
            }

            // The document step always comes first. For example, DriversLicense with Photo gives
            // [licence step, photo step], while None gives only [licence step].
            var flowSteps: Array<FlowStep> = arrayOf(ixsafenCaptureStep)
            if (ixsafenFaceCaptureStep != null) {
                flowSteps += ixsafenFaceCaptureStep
            }

            val config = IxsafenConfig.Builder(this)
                .withSDKToken(sdkToken)
                .withCustomFlow(flowSteps)
                .withLocale(Locale.US)
                .build()

            IxsafenFactory
                .create(this)
                .client
                .startActivityForResult(this@AWIxsafenActivity, requestCode, config)
        }
    }

    override fun onDestroy() {
        // This closes the SDK activity started with requestCode, if it is still open.
        finishActivity(requestCode)
        super.onDestroy()
    }
}
