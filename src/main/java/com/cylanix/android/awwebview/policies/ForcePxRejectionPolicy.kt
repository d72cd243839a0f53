package com.cylanix.android.awwebview.policies

import android.webkit.WebResourceRequest
import com.cylanix.android.awwebview.IAWWebView
import com.cylanix.android.awwebview.IConfigProvider
import java.lang.ref.WeakReference

/**
 * This policy is intended to force PX to reject a Webview device.
 *
 * When the config's evreRenFailForTest flag is set, the request is reloaded with an
 * additional x-px-authorization header through the web view's navigateToUrl, and the
 * original load is overridden.
 */
public class ForcePxRejectionPolicy(
    private val webView: WeakReference<IAWWebView>,
    private val configProvider: IConfigProvider
) : IWebViewPolicy {

    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        // A null config counts as the flag being off.
        val forcePxAlteration = configProvider.config?.evreRenFailForTest == true
        if (forcePxAlteration && request != null) {
            // Existing headers are kept, but an existing x-px-authorization is replaced by "1".
            val newHeaders = request.requestHeaders.orEmpty() +
                mapOf(
                    Pair(
                        "x-px-authorization",
                        "1"
                    )
                )
            webView.get()?.navigateToUrl(request.url.toString(), newHeaders)
        }
        // True whenever the flag is set, even if no reload happened (null request or collected web
        // view).
        return forcePxAlteration
    }
}
