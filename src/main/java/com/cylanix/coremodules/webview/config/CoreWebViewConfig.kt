/*
 * Holds the settings a web view is built from: cookies, auth mode, a user-agent fragment,
 * scrolling and header/footer toggles, redirect targets, a URL block list, injected JavaScript,
 * capabilities, and callback hooks for loads, errors, blocked URLs, messages and page events.
 * Every value is fixed at construction except cookiesWithOptions, which can be assigned
 * afterwards. The secondary constructor takes every parameter except bridgeMessageHandlerNames and
 * forwards them to the primary one with that set as null.
 */
package com.cylanix.coremodules.webview.config

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.plugins.Capability
import kotlinx.coroutines.CompletableDeferred

/**
 * As a data class, its equals, hashCode, toString and copy use only the primary-constructor
 * properties. The function-typed callbacks compare by reference, so two configs built with
 * different lambda instances are unequal even if the lambdas behave alike. urlBlockList defaults
 * to an empty list, while capabilities and bridgeMessageHandlerNames default to null, so readers
 * must handle null and empty as separate cases.
 */
data class CoreWebViewConfig(
    val cookies: Map<String, String> = mapOf(),
    val authMode: AuthMode = AuthMode.Normal,
    val partialUserAgent: String? = null,
    val scrollEnabled: Boolean = true,
    val showNavigationButtons: Boolean = false,
    val showHeader: Boolean = true,
    val showFooter: Boolean = true,
    val showDepositFooter: Boolean = true,
    val preventNavigationToAccount: Boolean = false,
    val depositHardRedirectEnabled: Boolean = false,
    val postLoginRedirect: String? = null,
    val onDepositSuccessRedirect: String? = null,
    val onUserInteracted: (() -> Unit)? = null,
    val urlBlockList: List<String>? = emptyList(),
    val onUrlBlocked: ((String) -> Unit)? = null,
    val onLoadError: ((Int, String?) -> Unit)? = null,
    val onUrlLoaded: ((String) -> Unit)? = null,
    val onMessage: ((String, String, String?, CompletableDeferred<String>?) -> Unit)? = null,
    val injectedJavascript: String? = null,
    val appDomain: AppDomain? = null,
    val capabilities: Set<Capability>? = null,
    val bridgeMessageHandlerNames: Set<String>? = null,
    val onPageLoadEvent: ((String, String) -> Unit)? = null,
) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy. For
     * example, copy() returns a config whose cookiesWithOptions is back to an empty list, and the
     * caller must set it again.
     */
    var cookiesWithOptions: List<CookieWithOptions> = emptyList()

    // Overload without bridgeMessageHandlerNames
    constructor(
        cookies: Map<String, String> = mapOf(),
        authMode: AuthMode = AuthMode.Normal,
        partialUserAgent: String? = null,
        scrollEnabled: Boolean = true,
        showNavigationButtons: Boolean = false,
        showHeader: Boolean = true,
        showFooter: Boolean = true,
        showDepositFooter: Boolean = true,
        preventNavigationToAccount: Boolean = false,
        depositHardRedirectEnabled: Boolean = false,
        postLoginRedirect: String? = null,
        onDepositSuccessRedirect: String? = null,
        onUserInteracted: (() -> Unit)? = null,
        urlBlockList: List<String>? = emptyList(),
        onUrlBlocked: ((String) -> Unit)? = null,
        onLoadError: ((Int, String?) -> Unit)? = null,
        onUrlLoaded: ((String) -> Unit)? = null,
        onMessage: ((String, String, String?, CompletableDeferred<String>?) -> Unit)? = null,
        injectedJavascript: String? = null,
        appDomain: AppDomain? = null,
        capabilities: Set<Capability>? = null,
        onPageLoadEvent: ((String, String) -> Unit)? = null,
    ) : this(
        cookies = cookies,
        authMode = authMode,
        partialUserAgent = partialUserAgent,
        scrollEnabled = scrollEnabled,
        showNavigationButtons = showNavigationButtons,
        showHeader = showHeader,
        showFooter = showFooter,
        showDepositFooter = showDepositFooter,
        preventNavigationToAccount = preventNavigationToAccount,
        depositHardRedirectEnabled = depositHardRedirectEnabled,
        postLoginRedirect = postLoginRedirect,
        onDepositSuccessRedirect = onDepositSuccessRedirect,
        onUserInteracted = onUserInteracted,
        urlBlockList = urlBlockList,
        onUrlBlocked = onUrlBlocked,
        onLoadError = onLoadError,
        onUrlLoaded = onUrlLoaded,
        onMessage = onMessage,
        injectedJavascript = injectedJavascript,
        appDomain = appDomain,
        capabilities = capabilities,
        bridgeMessageHandlerNames = null,
        onPageLoadEvent = onPageLoadEvent,
    )
}
