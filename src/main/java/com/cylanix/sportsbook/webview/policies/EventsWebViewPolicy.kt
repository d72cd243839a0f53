/*
 * Turns page-load callbacks into StartedLoadingUrl and FinishedLoadingUrl bus events and keeps the
 * set of URLs that have started but not yet finished. Every error is logged as a diagnostic.
 * WebViewContentError is posted sticky only when the error hits the main frame or a URL still in
 * that set.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView

import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.core.api.tools.WebViewContentError
import com.cylanix.sportsbook.events.FinishedLoadingUrl
import com.cylanix.sportsbook.events.StartedLoadingUrl

class EventsWebViewPolicy(
    private val bus: StickyEventBus
) : WebViewPolicy {

    /**
     * Kept as a set, so starting the same URL twice leaves one entry and a single finish removes
     * it.
     */
    private val urlsLoading = mutableSetOf<String>()
    private val TAG = "Webview Error"

    override fun interceptedRequest(url: String?) {
        super.interceptedRequest(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        url?.let {
            bus.post(FinishedLoadingUrl(url))
            urlsLoading.remove(url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        url?.let {
            bus.post(StartedLoadingUrl(url))
            urlsLoading.add(url)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int?,
        description: String?,
        url: String?,
        isForMainFrame: Boolean?,
        hasGesture: Boolean?,
        isRedirect: Boolean?,
    ) {
        AppMonitor.instance.logEvent(
            TAG,
            mapOf("message" to "onReceivedError - Error definition: $description  - error code: $errorCode  - Url failing: $url - isRedirect: $isRedirect -  hasGesture: $hasGesture"),
            HandlingHint.DIAGNOSTIC)

        // Example: a failing image URL that never started as a page and is not the main frame is
        // only logged. The same error on a page that is still loading triggers the sticky error
        // event.
        if (url != null && (isForMainFrame == true || urlsLoading.contains(url))) {
            AppMonitor.instance.logEvent(
                TAG,
                mapOf("message" to "Error screen displayed - Error definition: $description  - error code: $errorCode  - Url failing: $url - isRedirect: $isRedirect -  hasGesture: $hasGesture"),
                HandlingHint.DIAGNOSTIC)

            bus.postSticky(WebViewContentError)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return super.shouldOverrideUrlLoading(view, url)
    }
}
