package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView
import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.events.RegistrationCompleteIntercepted

/**
 * A [WebViewPolicy] that posts [RegistrationCompleteIntercepted] when [shouldOverrideUrlLoading]
 * sees a url containing the "registrationComplete.do" identifier, and otherwise
 * relies on the super implementation for the returned value.
 *
 * This WebViewPolicy modifies internal state to make sure that
 * the registrationComplete.do URL is only intercepted once
 * until the next [onPageFinished].
 */
class RegistrationCompleteWebViewPolicy(
        private val bus: StickyEventBus
) : WebViewPolicy {

    companion object {

        /**
         * Matched as a substring anywhere in the url, including the query string.
         */
        private const val SIGNUP_SUCCESS_URL = "registrationComplete.do"
    }

    /**
     * Set when the event is posted and cleared by onPageFinished. Repeated matches before the page
     * finishes post only once.
     */
    private var interceptedOnce = false

    private fun urlIncludesRegistrationComplete(url: String?): Boolean {
        // A null url counts as no match.
        return url?.contains(SIGNUP_SUCCESS_URL) ?: false
    }

    override fun interceptedRequest(url: String?) {
        super.interceptedRequest(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Cleared before delegating, so the next navigation to the registration url posts again.
        interceptedOnce = false
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        super.onPageStarted(view, url)
    }

    override fun onReceivedError(
            view: WebView?,
            errorCode: Int?,
            description: String?,
            failingUrl: String?,
            isMainFrame: Boolean?,
            hasGesture: Boolean?,
            isRedirect: Boolean?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl, isMainFrame, hasGesture, isRedirect)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (!interceptedOnce && urlIncludesRegistrationComplete(url)) {
            interceptedOnce = true
            bus.post(RegistrationCompleteIntercepted)
        }
        // Posting the event does not change the result, so the load still follows the default
        // (false).
        return super.shouldOverrideUrlLoading(view, url)
    }


}
