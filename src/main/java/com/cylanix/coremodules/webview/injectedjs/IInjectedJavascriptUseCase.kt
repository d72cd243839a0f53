/*
 * Contract for running injected scripts in a WebView while a page loads.
 */
package com.cylanix.coremodules.webview.injectedjs

import android.webkit.WebView

interface IInjectedJavascriptUseCase {
    fun pageLoading(view: WebView?)
}
