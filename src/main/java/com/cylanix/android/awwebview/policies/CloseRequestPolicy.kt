/*
 * Intercepts navigations to the custom close URL and turns them into a close request on the use
 * case.
 */
package com.cylanix.android.awwebview.policies

import com.cylanix.android.awwebview.IAWWebViewUseCase
import com.cylanix.android.awwebview.tools.UrlObject

internal class CloseRequestPolicy(
    private val useCase: IAWWebViewUseCase,
) : IWebViewPolicy {

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        url?.let {
            val urlObject = UrlObject.parse(it)
            // Both the scheme and the host must match, so any other cylanix-webview host loads
            // normally.
            if (urlObject.scheme == "cylanix-webview" && urlObject.hostComponent == "close") {
                useCase.closeRequestNavigationIntercepted()
                // Returning true consumes the navigation so the WebView does not try to load it.
                return true
            }
        }
        return false
    }

    internal companion object
}
