package com.cylanix.android.awwebview.bridges

import android.webkit.JavascriptInterface
import com.cylanix.android.awwebview.IIWAUseCase
import com.cylanix.android.awwebview.ITMXUseCase
import com.cylanix.android.awwebview.idscan.IAWIxsafenUseCase
import com.cylanix.android.awwebview.login.ILoginFlowUseCase
import com.cylanix.android.awwebview.tools.convertUndefinedToNull

/**
 * The full javascript interface to be injected into [IAWWebView] instances to execute native
 * features from javascript code.
 */
internal class AWFromJavascriptBridge(
    private val tmxUseCase: ITMXUseCase,
    private val ixsafenUseCase: IAWIxsafenUseCase,
    private val iwaUseCase: IIWAUseCase,
    private val loginFlowUseCase: ILoginFlowUseCase
) {
    /**
     * Called by the AW web code to trigger TMX profiling.
     * @param sessionId the TMX session id to associate profiling with.
     */
    @JavascriptInterface
    public fun obtainTmxProfile(sessionId: String) {
        // Like every @JavascriptInterface method here, this is invoked on a WebView background
        // thread, not the main thread.
        tmxUseCase.executeProfiling(sessionId)
    }

    /**
     * Called by the AW web code to trigger Ixsafen image scanning.
     * @param token Ixsafen auth token
     * @param document Ixsafen document
     * @param faceCapture is face capture included
     * @param documentIssuingCountry the country that issued the document
     */
    @JavascriptInterface
    public fun launchMultiCountryIdScan(
        token: String,
        document: String,
        faceCapture: String,
        documentIssuingCountry: String
    ) {
        ixsafenUseCase.launchIdScan(
            token,
            document,
            faceCapture,
            documentIssuingCountry
        )
    }

    /**
     * Give the native layer an opportunity to handle internal navigation event separately from
     * page changed events.
     *
     * @param pageId a string identifying the current internal page the user is on.
     */
    @JavascriptInterface
    public fun internalNavigation(pageId: String) {
        // Every internal navigation reaches both use cases, IWA first and then the login flow.
        iwaUseCase.internalNavigation(pageId)
        loginFlowUseCase.internalNavigation(pageId)
    }

    /**
     * Called by the web code to indicate there's a new auth object table or a change to the existing table.
     */
    @JavascriptInterface
    public fun sessionChanged(sessionJson: String?) {
        // A null argument, or one that convertUndefinedToNull turns into null, becomes "{}", so
        // the use case always receives a non-null JSON object string.
        iwaUseCase.sessionChanged(sessionJson?.convertUndefinedToNull() ?: "{}")
    }

    /**
     * Called by the web code to indicate there's new user data available or a change to the existing data.
     */
    @JavascriptInterface
    public fun setUserData(userDataJson: String) {
        iwaUseCase.setUserData(userDataJson)
    }

    /**
     * Called by the web code to log a custom event
     */
    @JavascriptInterface
    public fun logEvent(
        eventName: String,
        dataJson: String?,
        vendorTag: String?
    ) {
        // Both optional fields go through convertUndefinedToNull, so the use case gets null rather
        // than a value that helper maps to null. eventName is forwarded unchanged.
        iwaUseCase.logEvent(
            eventName = eventName,
            dataJson = dataJson?.convertUndefinedToNull(),
            vendorTag = vendorTag?.convertUndefinedToNull()
        )
    }
}
