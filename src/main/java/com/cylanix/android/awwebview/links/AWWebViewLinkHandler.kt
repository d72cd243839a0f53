/*
 * Intercepts URLs ending in the deposit callback suffix, runs the injected action and reports them
 * as handled; the shared lazy instance binds that action to TrustlyUseCase.
 */
package com.cylanix.android.awwebview.links

import com.cylanix.android.awwebview.trustly.TrustlyUseCase

/**
 * An [IAWWebViewLinkHandler] that listens for a Trustly deposit completion
 * URL ending in /wallet/deposit/trustly-callback
 */
class AWWebViewLinkHandler internal constructor(
    private val proceedToChooseAccount: () -> Unit
) : IAWWebViewLinkHandler {

    override fun handleLink(url: String): Boolean {
        // A query string or trailing slash after the suffix defeats the match.
        val shouldInterceptUrl = url.endsWith("/wallet/deposit/trustly-callback")

        if (shouldInterceptUrl) {
            proceedToChooseAccount()
        }

        return shouldInterceptUrl
    }

    companion object {
        val instance: IAWWebViewLinkHandler by lazy {
            AWWebViewLinkHandler(TrustlyUseCase::proceedToChooseAccount)
        }
    }
}
