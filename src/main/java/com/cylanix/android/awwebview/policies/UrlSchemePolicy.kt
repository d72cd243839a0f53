package com.cylanix.android.awwebview.policies

import com.cylanix.android.awwebview.urlscheme.IUrlSchemeHandler
import com.cylanix.android.awwebview.urlscheme.UrlSchemeResult

/**
 * An implementation of [IWebViewPolicy] to add a custom scheme handling.
 *
 * All url with the "cylanix-webview" scheme will be intercepted and delegated to
 * the [urlSchemeHandler].
 * If the [urlSchemeHandler] returns [UrlSchemeResult.Success]
 * do not let webView continue loading the url.
 *
 * @param urlSchemeHandler The handler that depends on the scheme.
 * @see IWebViewPolicy
 */
class UrlSchemePolicy(private val urlSchemeHandler: IUrlSchemeHandler) : IWebViewPolicy {

    /**
     * Returns true if an url belongs to the custom scheme and was handled successfully.
     *
     * @return true if the custom scheme url was handled successfully
     */
    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        // This is a plain case-sensitive prefix test, so any url starting with this text matches,
        // not only that exact scheme.
        if (url != null && url.startsWith("cylanix-webview")) {
            // Any result other than Success returns false, so the WebView goes on to load the url.
            return urlSchemeHandler.handle(url) == UrlSchemeResult.Success
        }
        return false
    }
}
