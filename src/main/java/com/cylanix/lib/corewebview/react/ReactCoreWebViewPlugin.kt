/*
 * Carries a webview plugin's settings and callbacks as read-only constructor properties. Every
 * argument except resolvePromise may be null, while cookiesWithOptions and onPageLoadEvent stay
 * mutable so they can be assigned after construction.
 */
package com.cylanix.lib.corewebview.react

import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.config.CookieWithOptions
import com.cylanix.coremodules.webview.plugins.Capability
import kotlinx.coroutines.CompletableDeferred

/**
 * Implementation for using a CoreWebViewPlugin in React Native
 */
class ReactCoreWebViewPlugin(override val id: String,
                             override val cookies: Map<String,String>?,
                             override val injectedJavascript: String?,
                             override val urlBlockList: List<String>?,
                             override val onUrlBlocked: ((ICoreWebView, String) -> Unit)?,
                             override val onUrlLoaded: ((ICoreWebView, String) -> Unit)?,
                             override val subscribedTopics: Set<String>?,
                             override val capabilities: Set<Capability>?,
                             override val onMessage: ((ICoreWebView, String, String, String?, CompletableDeferred<String>?) -> Unit)?,
                             override val resolvePromise: (promiseCallback: String, isSuccess: Boolean, message: String) -> Unit)
    : IReactCoreWebViewPlugin
{
    // Starts as an empty list so readers never see null; a later assignment replaces the whole
    // list.
    override var cookiesWithOptions: List<CookieWithOptions> = emptyList()
    // Null until assigned, so callers must handle the unset case before invoking it.
    override var onPageLoadEvent: ((webView: ICoreWebView, topic: String, message: String) -> Unit)? = null
}
