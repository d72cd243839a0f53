package com.cylanix.core.libs.wallet.interac

import com.cylanix.core.libs.wallet.utils.IExternalUrlPresenter
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin

/**
 * WebView plugin that handles blocking Interac URLs and presenting them externally.
 *
 * This plugin intercepts navigation requests to Interac domains, hands them
 * to the presenter and navigates the WebView back.
 *
 * @param presenter The presenter responsible for handling external URL presentation
 */
class InteracPlugin internal constructor(
    private val presenter: IExternalUrlPresenter,
) : ICoreWebViewPlugin {

    companion object {
        /**
         * The block pattern wraps this in .* on both sides, so it matches anywhere in the URL,
         * because Regex.matches must cover the whole string.
         */
        private const val INTERAC_DOMAIN = "interac.ca"
    }

    /** Unique identifier for this plugin */
    override val id: String = "cylanix/wallet/interac"

    /** Callback executed when a Interac URL is blocked */
    override val onUrlBlocked: (webView: ICoreWebView, url: String) -> Unit = { webview, url ->
        if (urlBlockList.any { Regex(it).matches(url) }) {
            // Only URLs matching a block-list pattern are handed to the presenter; other blocked
            // URLs are ignored here.
            presenter.present(url)
            // Steps the WebView back to the page it was on before the blocked navigation.
            webview.executeJavascript(
                "window.history.back();"
            )
        }
    }

    /**
     * List of URL patterns to block.
     *
     * This list contains regex patterns that match Interac domains.
     * Any URL matching these patterns will be blocked from loading
     * in the WebView and presented externally instead.
     */
    override val urlBlockList: List<String> = listOf(".*$INTERAC_DOMAIN.*")
}
