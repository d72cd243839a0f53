package com.cylanix.android.awwebview.bridges

import android.webkit.JavascriptInterface
import com.cylanix.android.awwebview.IAWWebView
import com.cylanix.android.awwebview.prove.IProveUseCase
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * The view is held weakly, so this bridge does not keep it alive.
 */
class ProveJavascriptBridge(
    private val proveUseCase: IProveUseCase,
    private val webView: WeakReference<IAWWebView>
) {

    /**
     * Called by the AW web code to trigger prefill data load.
     * @param ssn the SSN of the customer to load prefill data
     */
    @JavascriptInterface
    public fun provePrefill(ssn: String) {
        // Callbacks may fire after the view is gone, and the result is then dropped. On success,
        // the prefill object is nested under "data" and passed as JSON text. For example,
        // {"data":{...}} arrives in JS as the string "{\"data\":{...}}".
        proveUseCase.prefill(
            ssn = ssn,
            onSuccess = { prefillObject ->
                val prefillDataJsonString = JSONObject(mapOf("data" to prefillObject))
                // Passed as an escaped string literal so quotes in the data can't break the script
                val updatePrefillDataJsCode =
                    "FD_AW_Prove.onSuccessPrefillData(${JSONObject.quote(prefillDataJsonString.toString())});"
                webView.get()?.executeJavascript(updatePrefillDataJsCode)
            },
            onError = {
                val updatePrefillDataJsCode =
                    "FD_AW_Prove.onErrorPrefillData(${JSONObject.quote(it)});"
                webView.get()?.executeJavascript(updatePrefillDataJsCode)
            }
        )
    }
}
