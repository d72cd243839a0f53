/*
 * Builds the scan Intent with the injected intentBuilder lambda and starts it, preferring a
 * registered navigation callback over starting it from an Activity context. Failures are not
 * thrown. They are reported through the callback held by AWIxsafenResultListener, so that callback
 * must be set before launching or the failures are lost.
 */
package com.cylanix.android.awonfido

import android.app.Activity
import android.content.Context
import android.content.Intent

import java.lang.ref.WeakReference

/**
 * This class is responsible for handling the Ixsafen Manager object
 */
class AWIxsafenManager(
    private val intentBuilder: (Context, String, AWIxsafenDocType, AWIxsafenFaceCaptureType, AWIxsafenDocumentIssuingCountry) -> Intent,
) : IAWIxsafenManager {
    /**
     * This is null until setNavigationCallback is called. Once set, it takes priority over the
     * context in launchIdScan.
     */
    private var navigationCallback: IAWIxsafenNavigationCallback? = null

    override fun launchIdScan(weakContext: WeakReference<Context>, sdkToken: String, document: AWIxsafenDocType, faceCaptureType: AWIxsafenFaceCaptureType, documentIssuingCountry: AWIxsafenDocumentIssuingCountry) {
        val context = weakContext.get()
        // A blank token and a garbage-collected context both take the else branch, which reports
        // InvalidToken.
        if (sdkToken.isNotBlank() && context != null) {
            val intent = this.intentBuilder(context, sdkToken, document, faceCaptureType, documentIssuingCountry)
            when {
                this.navigationCallback != null -> this.navigationCallback?.requestStartActivity(intent)
                context is Activity -> context.startActivity(intent)
                else -> {
                    AWIxsafenResultListener.getResultCallback()?.ixsafenFailure(AWIxsafenResultType.NoOptionToLaunchActivity, "Launching Ixsafen requires either an IAWIxsafenNavigationCallback to be set or the launch Context to be an Activity")
                }
            }
        } else {
            AWIxsafenResultListener.getResultCallback()?.ixsafenFailure(AWIxsafenResultType.InvalidToken, "SDK Token Missing")
        }
    }

    override fun setNavigationCallback(navigationCallback: IAWIxsafenNavigationCallback?) {
        this.navigationCallback = navigationCallback
    }
}
