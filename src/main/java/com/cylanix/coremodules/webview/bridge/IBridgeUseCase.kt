/*
 * Contract for handling incoming bridge messages, URL changes, and script injection while a page
 * loads.
 */
package com.cylanix.coremodules.webview.bridge

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope

interface IBridgeUseCase {
    fun onMessage(
        coroutineScope: CoroutineScope,
        topic: String,
        method: String,
        payload: String?,
        uuid: String?
    )

    fun pageChanged(url: String?)

    fun pageLoading(view: WebView?)
}
