package com.cylanix.libs.salesforcelibrary.data

import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin

import kotlinx.coroutines.CompletableDeferred

/**
 * Core web view plugin for Salesforce chat; blocks the open-chat action link by default.
 */
data class SalesforceChatCoreWebViewPlugin(
    val openChatActionLink: String,
    override val id: String = "cylanix/salesforce-chat",
    override val cookies: Map<String, String>? = mapOf(),
    override val injectedJavascript: String? = null,
    override val urlBlockList: List<String>? = listOf(openChatActionLink),
    override val onUrlBlocked: ((webView: ICoreWebView, url: String) -> Unit)? = null,
    override val onUrlLoaded: ((webView: ICoreWebView, url: String) -> Unit)? = null,
    override val subscribedTopics: Set<String>? = null,
    override val capabilities: Set<Capability>? = null,
    override val onMessage: (
        (
            webView: ICoreWebView,
            topic: String,
            method: String,
            payload: String?,
            deferred: CompletableDeferred<String>?,
        ) -> Unit
    )? = null,
) : ICoreWebViewPlugin
