package com.cylanix.android.awonfido

import android.content.Context

interface IAWIxsafen {
    fun setResultCallback(resultCallback: IAWIxsafenResultCallback?)
    fun setNavigationCallback(navigationCallback: IAWIxsafenNavigationCallback?)
    /**
     * Takes a plain Context, unlike IAWIxsafenManager, which takes a WeakReference.
     */
    fun launchIdScan(context: Context, token: String, document: AWIxsafenDocType, faceCaptureType: AWIxsafenFaceCaptureType, documentIssuingCountry: AWIxsafenDocumentIssuingCountry)
}
