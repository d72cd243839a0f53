/*
 * Declares how to obtain a verified mobile-number result for a web view session. Results and
 * failures come back through callbacks, not return values.
 */
package com.cylanix.core.libs.accountprove.usecase

import com.cylanix.coremodules.webview.ICoreWebView
import org.json.JSONException
import org.json.JSONObject
import java.net.URISyntaxException

interface IProveUseCase {
    @Throws(URISyntaxException::class, JSONException::class)
    fun prefill(
        coreWebView: ICoreWebView,
        ssn: String,
        onSuccess: (JSONObject) -> (Unit),
        onError: (String) -> (Unit)
    )

    /**
     * Unlike prefill, this needs no ssn and reports a plain String instead of a JSONObject.
     */
    @Throws(URISyntaxException::class, JSONException::class)
    fun prefillAuth(
        coreWebView: ICoreWebView,
        onSuccess: (String) -> (Unit),
        onError: (String) -> (Unit)
    )
}
