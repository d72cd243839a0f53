/*
 * Exposes a web view component's config, source, cookies, hosting fragment and JavaScript
 * execution.
 */
package com.cylanix.coremodules.webview

import com.cylanix.coremodules.webview.config.CoreWebViewConfig

interface ICoreWebView {

    fun executeJavascript(script: String)

    var config: CoreWebViewConfig?
    val cookies: Map<String, String>

    val fragment: CoreWebViewFragment?

    var source: String?
}
