/*
 * Actions a web view screen exposes to its presenter: loading a deep link with extra headers,
 * going back a number of steps, and toggling progress, refresh, splash, no-connection and error
 * views. It also runs JavaScript with an optional result callback, adds JavaScript bridges, sets
 * the chrome and view clients, saves and restores state, and makes calls or opens links.
 */
package com.cylanix.sportsbook.core

import android.os.Bundle
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

interface WebViewPresenterView {
    fun allowRefresh(allow: Boolean)

    fun stopRefreshing()

    fun requestWithExtraHeader(deeplink: String, headers: Map<String, String>)

    fun showProgress()

    fun stopProgress()

    fun goBack(steps: Int)

    fun copyBackForwardList(): WebBackForwardList

    fun showNoConnectionBanner()

    fun hideNoConnectionBanner()

    fun showFullScreenErrorView()

    fun hideFullScreenErrorView()

    fun reLaunchAppFlow()

    fun refreshContent()

    fun setWebChromeClient(webChromeClient: WebChromeClient)

    fun setWebViewClient(webViewClient: WebViewClient)

    /**
     * Nullable, so callers must handle the case where no URL is available.
     */
    fun latestUrl(): String?

    fun executeJavascript(js: String, resultCallback: ((String) -> Unit)? = null)

    fun splashLoading(loading: Boolean)

    fun saveState(saveState: Bundle)

    fun restoreInstanceState(savedState: Bundle)

    fun addJSInterface(name: String, bridgeTag: Any)

    fun makeCall(phoneNumber: String)

    fun openLink(link: String)
}
