package com.cylanix.android.awwebview.bridges

import com.cylanix.android.awwebview.IAWWebView
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Methods to callback into javascript features from native code.
 */
public class BiometricToJavascriptBridge(
    private val webView: WeakReference<IAWWebView>
) : IBiometricToJavascriptBridge {
    /**
     * The JSONObject's toString output is inserted directly, so the page receives an object
     * literal rather than a string. If the view has been collected, the report is dropped
     * silently.
     */
    override fun reportAvailability(availabilityObject: JSONObject) {
        // This call is handled in the javascript layer
        val jsCall =
            "FD_AW_Biometrics.checkAvailabilityResponse(${availabilityObject});"
        webView.get()?.executeJavascript(jsCall)
    }

    override fun reportDataCleared(result: String) {
        // This call is handled in the javascript layer
        val jsCall = "FD_AW_Biometrics.clearDataResponse('$result');"
        webView.get()?.executeJavascript(jsCall)
    }

    /**
     * Calls the same JS function as a successful read, but with no argument. The page sees an
     * undefined result for a failure or rejection.
     */
    override fun reportFailedOrRejectedAuthentication() {
        // This call is handled in the javascript layer
        webView.get()?.executeJavascript("FD_AW_Biometrics.readDataResponse();")
    }

    /**
     * Like the other reports, this does nothing once the weakly held view is gone.
     */
    override fun reportPromotionResult(result: String) {
        // This call is handled in the javascript layer
        val jsCall = "FD_AW_Biometrics.promoteAndWriteDataResponse('$result');"
        webView.get()?.executeJavascript(jsCall)
    }

    override fun reportReadDataResult(result: String) {
        // This call is handled in the javascript layer
        val jsCall = "FD_AW_Biometrics.readDataResponse(${JSONObject.quote(result)});"
        webView.get()?.executeJavascript(jsCall)
    }

    override fun reportWriteDataResult(result: String) {
        // This call is handled in the javascript layer
        val jsCall = "FD_AW_Biometrics.writeDataResponse('$result');"
        webView.get()?.executeJavascript(jsCall)
    }
}
