/*
 * Combines several WebViewPolicy instances into one by passing each callback to every wrapped
 * policy, in the order they were given to the constructor. Four of the five callbacks just loop
 * over the policies and return nothing. shouldOverrideUrlLoading combines their answers with OR
 * and stops at the first true.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView

/**
 * Helper allowing multiple [WebViewPolicy] to be passed as a single WebViewPolicy
 */
class MultiWebViewPolicy(vararg policies: WebViewPolicy) : WebViewPolicy {

    private val policies = policies
    override fun interceptedRequest(url: String?) {
        // The interface default is a no-op, so this call adds nothing to the forwarding below.
        super.interceptedRequest(url)
        policies.forEach { it.interceptedRequest(url) }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        policies.forEach { it.onPageFinished(view, url) }
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        policies.forEach { it.onPageStarted(view, url) }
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
        policies.forEach {
            it.onReceivedError(view, errorCode, description, failingUrl, isMainFrame, hasGesture, isRedirect)
        }
    }

    override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
    ): Boolean {
         // This stops at the first policy that returns true, so later policies are not called. For
         // [A, B, C] where B returns true, C never runs and any side effect it would have had is
         // skipped. If none return true, or the list is empty, the result is false.
         return (policies.firstOrNull { it.shouldOverrideUrlLoading(view, url) } != null)
    }
}
