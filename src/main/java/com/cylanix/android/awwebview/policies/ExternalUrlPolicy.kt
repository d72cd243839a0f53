package com.cylanix.android.awwebview.policies

import com.cylanix.android.awwebview.IAWWebView
import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter
import com.cylanix.android.awwebview.tools.UrlObject
import java.lang.ref.WeakReference
import kotlin.text.removePrefix

/**
 * If any of the following rules are hit, we will pass the URL to the External Url handler
 * A) If URL is prove.com
 * B) If URL is venmo.com/braintree/checkout.
 * C) If URL is not http or https
 * D) If URL host contains interac.ca; the AW WebView is also navigated back.
 */
public class ExternalUrlPolicy(
    private val externalUrlPresenter: IExternalUrlPresenter,
    private val webView: WeakReference<IAWWebView>
) : IWebViewPolicy {

    public companion object {

        /**
         * Http and https URL schemes
         */
        private val HTTP_OR_HTTPS = listOf("http", "https")
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        if (url == null) return super.shouldOverrideUrlLoading(null as String?)

        val urlObject = UrlObject.parse(url)

        val proveUrl =
            urlObject
                .hostComponent
                ?.removePrefix("www.")
                .equals("prove.com")

        val venmoUrl =
            "venmo.com" == urlObject.hostComponent &&
                "braintree/checkout" == urlObject.pathComponent

        // A null scheme is not in the list, so it is treated as non-http and sent externally.
        val httpScheme = HTTP_OR_HTTPS.contains(urlObject.scheme)

        // Substring match: any host containing "interac.ca" qualifies.
        val interacUrl = urlObject.hostComponent?.contains("interac.ca") == true

        return when {
            // Checked before interacUrl, so an interac URL with a non-http scheme is presented
            // without going back.
            proveUrl || venmoUrl || !httpScheme -> {
                externalUrlPresenter.present(url)
                true
            }
            interacUrl -> {
                externalUrlPresenter.present(url)
                // Skipped if the web view has been collected; the load is still overridden.
                webView.get()?.goBack()
                true
            }
            else -> {
                super.shouldOverrideUrlLoading(url)
            }
        }
    }
}
