/*
 * Exposes the ID-scan feature through one shared instance. It forwards launch requests and the
 * navigation callback to an AWIxsafenManager, and sends the result callback to
 * AWIxsafenResultListener.
 */
package com.cylanix.android.awonfido

import android.content.Context
import java.lang.ref.WeakReference

public class AWIxsafen : IAWIxsafen {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
         * instance.
         */
        public val instance: IAWIxsafen by lazy { AWIxsafen() }
    }

    /**
     * The manager receives buildIntent as a function reference and uses it to build the intent for
     * AWIxsafenActivity.
     */
    private val manager: IAWIxsafenManager = AWIxsafenManager(AWIxsafenActivity.Companion::buildIntent)

    public override fun launchIdScan(
        context: Context,
        token: String,
        document: AWIxsafenDocType,
        faceCaptureType: AWIxsafenFaceCaptureType,
        documentIssuingCountry: AWIxsafenDocumentIssuingCountry
    ) {
        // Wrapping the context in a WeakReference keeps the long-lived manager from holding it
        // strongly.
        manager.launchIdScan(
            weakContext = WeakReference(context),
            sdkToken = token,
            document = document,
            faceCaptureType = faceCaptureType,
            documentIssuingCountry = documentIssuingCountry
        )
    }

    public override fun setNavigationCallback(value: IAWIxsafenNavigationCallback?) {
        manager.setNavigationCallback(value)
    }

    public override fun setResultCallback(value: IAWIxsafenResultCallback?) {
        // Stored on AWIxsafenResultListener, the listener the activity hands to
        // handleActivityResult.
        AWIxsafenResultListener.setResultCallback(value)
    }
}
