package com.cylanix.coremodules.px

import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin

/**
 * A WebView plugin that also accepts the vid to apply.
 */
interface ICookiesPlugin : ICoreWebViewPlugin {
    fun setVid(vid: String)
}
