/*
 * Exposes one method to page JavaScript, which returns the native capabilities string from the
 * capabilities use case.
 */
package com.cylanix.coremodules.webview.bridge

import android.webkit.JavascriptInterface
import com.cylanix.coremodules.webview.capabilities.ICapabilitiesUseCase

class CoreWebViewBridge(private val capabilitiesUseCase: ICapabilitiesUseCase) {
    val namespace = "coreWebView"

    @JavascriptInterface
    fun getNativeCapabilities(): String = capabilitiesUseCase.getCapabilities()
}
