package com.cylanix.coremodules.webview.plugins

/**
 * Argument order here is eventName then url, the reverse of the plugin's onPageLoadEvent.
 */
interface IWebViewPluginFunctionCallbacks {
    /**
     * Triggered on a page load event.
     * * @param eventName {string}         -- name of the event
     * * @param url       {string}         -- url the event belongs to
     */
    fun onPageLoadEvent(eventName: String, url: String)

    /**
     * Triggered when any url has been loaded.
     * * @param url       {string}         -- loaded url
     */
    fun onUrlLoaded(url: String)
}
