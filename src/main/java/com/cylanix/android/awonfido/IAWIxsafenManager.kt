/*
 * Launch contract implemented by AWIxsafenManager. It takes the context as a WeakReference, so
 * implementations must handle a context that has already been collected.
 */
package com.cylanix.android.awonfido

import android.content.Context

import java.lang.ref.WeakReference

/**
 * This interface will handle IxsaFen manager tasks
 */
interface IAWIxsafenManager {
    fun launchIdScan(weakContext: WeakReference<Context>, sdkToken: String, document: AWIxsafenDocType, faceCaptureType: AWIxsafenFaceCaptureType, documentIssuingCountry: AWIxsafenDocumentIssuingCountry)
    fun setNavigationCallback(navigationCallback: IAWIxsafenNavigationCallback?)
}
