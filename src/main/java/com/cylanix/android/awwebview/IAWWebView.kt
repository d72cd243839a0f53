/*
 * The view operations that AWWebViewUseCase drives: navigation, toolbar and scroll toggles, the
 * user agent and back/forward button state, plus the two callback properties it reports results
 * through.
 */
package com.cylanix.android.awwebview

import android.content.Intent

interface IAWWebView {
    val callback: IAWWebViewCallback?
    val navigationCallback: IAWWebVewNavigationCallback?
    fun showButtonBar(show: Boolean)
    fun enableScroll(enable: Boolean)
    fun enableTouchInterception(enable: Boolean)
    /**
     * additionalHeaders defaults to an empty map, so callers that pass only a URL send no extra
     * headers.
     */
    fun navigateToUrl(url: String, additionalHeaders: Map<String, String> = emptyMap())
    fun executeJavascript(js: String)
    fun goBack()
    fun setUserAgent(userAgent: String)
    var forwardButtonEnabled: Boolean
    var backButtonEnabled: Boolean
    fun requestStartActivity(intent: Intent)
    fun showFileChooser()
    fun requestReadPermission()
}
