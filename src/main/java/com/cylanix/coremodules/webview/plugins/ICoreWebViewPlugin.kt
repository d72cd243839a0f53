package com.cylanix.coremodules.webview.plugins

import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.config.CookieWithOptions

import kotlinx.coroutines.CompletableDeferred

/**
 * Every member except id has a null or empty default, so a plugin overrides only what it uses.
 */
interface ICoreWebViewPlugin {

    /**
     * A unique String used to identify this plugin. Should be unique across all plugins registered with CoreWebView.
     * This property is required.
     */
    public val id: String

    /**
     * The topics this plugin responds to. Only one plugin may respond to a given topic.
     * This property may, but does not have to, be null, overridden without being defined in child classes.
     */
    public val capabilities: Set<Capability>?
        get() = null

    public val cookies: Map<String, String>?
        get() = null

    /**
     * Defaults to an empty list, not null.
     */
    public val cookiesWithOptions: List<CookieWithOptions>
        get() = emptyList()

    /**
     * Evaluated on every page load before the config's script; null adds nothing.
     */
    public val injectedJavascript: String?
        get() = null

    /**
     * Defines the onMessage callback that this plugin handles.
     * This property may, but does not have to, be null, overridden without being defined in child classes.
     */
    public val onMessage: ((webView: ICoreWebView, topic: String, method: String, payload: String?, deferred: CompletableDeferred<String>?) -> Unit)?
        get() = null

    /**
     * Null by default, meaning the plugin ignores page load events.
     */
    public val onPageLoadEvent: ((webView: ICoreWebView, url: String, event: String) -> Unit)?
        get() = null

    /**
     * Callback called when a blocked url is loaded. This property may be overriden or left without a definition.
     */
    public val onUrlBlocked: ((webView: ICoreWebView, url: String) -> Unit)?
        get() = null

    /**
     * Null by default, meaning the plugin is not told about loaded urls.
     */
    public val onUrlLoaded: ((webView: ICoreWebView, url: String) -> Unit)?
        get() = null

    /**
     * Topics whose messages are also passed to this plugin's onMessage, besides the topic's responder.
     * This property may, but does not have to, be null, overridden without being defined in child classes.
     */
    public val subscribedTopics: Set<String>?
        get() = null

    /**
     * A list of urls that should be blocked within each CoreView being injected with this plugin.
     * This property may, but does not have to, be null, overridden without being defined in child classes.
     */
    public val urlBlockList: List<String>?
        get() = null
}
