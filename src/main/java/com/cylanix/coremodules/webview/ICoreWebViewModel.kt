/*
 * Defines the calls a web view makes into its view model: load errors, bridge messages, page-load
 * events, loaded URLs and back/forward availability.
 */
package com.cylanix.coremodules.webview

interface ICoreWebViewModel {
    fun onLoadError(code: Int, message: String?)
    fun onMessage(topic: String, method: String, payload: String?, extra: String?)
    fun onPageLoadEvent(eventName: String, url: String)
    fun onUrlLoaded(url: String)
    fun updateNavigationButtons(canGoBack: Boolean, canGoForward: Boolean)
}
