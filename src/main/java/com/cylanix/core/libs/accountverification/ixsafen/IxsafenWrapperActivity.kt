/*
 * Connects the app to the Ixsafen capture SDK. startActivity packs the token and document type
 * into intent extras. onCreate builds a single document-capture step and starts the SDK flow under
 * request code 1989. onActivityResult then passes the SDK result to IxsafenWrapperResultListener
 * and finishes. Country and locale are fixed to US.
 */
package com.cylanix.core.libs.accountverification.ixsafen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.IxsafenFactory
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.ui.options.stepbuilder.DocumentCaptureStepBuilder
import com.ixsafen.android.sdk.capture.utils.CountryCode
import java.util.Locale

/**
 * Host activity with no UI of its own. It runs the Ixsafen flow, passes the outcome to
 * IxsafenWrapperResultListener, then finishes.
 */
class IxsafenWrapperActivity: Activity() {
    /**
     * Read from the intent on each access. From API 33 (TIRAMISU) it uses the typed
     * getSerializableExtra overload, and a cast on older versions.
     */
    private val documentType: IxsafenDocumentType
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(intent.getSerializableExtra(DOCUMENT_TYPE_EXTRA, IxsafenDocumentType::class.java))
        } else {
            requireNotNull(intent.getSerializableExtra(DOCUMENT_TYPE_EXTRA) as IxsafenDocumentType)
        }
    /**
     * Throws if the launching intent lacks the token extra.
     */
    private val token: String
        get() = requireNotNull(intent.getStringExtra(TOKEN_EXTRA))

    companion object {
        private const val TOKEN_EXTRA = "Token"
        private const val DOCUMENT_TYPE_EXTRA = "DocumentType"

        fun startActivity(context: Context, token: String, documentType: IxsafenDocumentType) {
            val intent = Intent(context, IxsafenWrapperActivity::class.java)
            intent.putExtra(TOKEN_EXTRA, token)
            intent.putExtra(DOCUMENT_TYPE_EXTRA, documentType)
            // Required because the caller's context may not be an Activity, for example an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the SDK's own request code is forwarded to the listener, but the wrapper finishes
        // whatever result arrives.
        if (requestCode == 1989) {
            IxsafenFactory.create(this)
                .client
                .handleActivityResult(resultCode, data, IxsafenWrapperResultListener)
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The when is exhaustive over the enum, so adding a document type needs a new branch here.
        val documentCaptureStepBuilder = when (documentType) {
            IxsafenDocumentType.DRIVING_LICENCE -> DocumentCaptureStepBuilder.forDrivingLicence()
            IxsafenDocumentType.NATIONAL_IDENTITY_CARD -> DocumentCaptureStepBuilder.forNationalIdentity()
        }

        val documentCaptureStep = documentCaptureStepBuilder.withCountry(CountryCode.US).build()

        val ixsafenConfig = IxsafenConfig.Builder(this)
            .withSDKToken(token)
            .withCustomFlow(arrayOf<FlowStep>(documentCaptureStep))
            .withLocale(Locale.US)
            .build()

        IxsafenFactory.create(this)
            .client
            .startActivityForResult(this, 1989, ixsafenConfig)
    }

    /**
     * Request code 1989 matches the one used in onCreate.
     */
    override fun onDestroy() {
        // Closes the Ixsafen activity if this wrapper is destroyed first.
        finishActivity(1989)

        super.onDestroy()
    }
}
