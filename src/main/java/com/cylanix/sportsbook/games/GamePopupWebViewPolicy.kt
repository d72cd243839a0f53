/*
 * Decides which URLs in the game WebView mean the game wants to close. Intercepted requests and
 * URL loads are both checked with urlIndicatesClose and against one fixed address. A match posts
 * GameCloseIntercepted on the bus, and for loads it also returns true to claim the navigation. All
 * other cases, including the page and error callbacks, defer to the WebViewPolicy defaults.
 */
package com.cylanix.sportsbook.games

import android.webkit.WebView
import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.tools.UrlObject
import com.cylanix.sportsbook.events.GameCloseIntercepted
import com.cylanix.sportsbook.webview.policies.WebViewPolicy
import com.cylanix.sportsbook.webview.policies.hostMatchesDomain
import java.util.Locale

class GamePopupWebViewPolicy(private val bus: StickyEventBus,
                             private val configProvider: ConfigProvider) : WebViewPolicy {

    override fun interceptedRequest(url: String?) {
        super.interceptedRequest(url)

        // Matching requests are only reported here and not claimed. A matching navigation is
        // claimed in shouldOverrideUrlLoading below.
        if (url.urlIndicatesClose() || url == "http://www.igt.com/"){
            bus.post(GameCloseIntercepted)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        super.onPageStarted(view, url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int?, description: String?, failingUrl: String?,
                                 isForMainFrame: Boolean?, isHttpError: Boolean?, isSslError: Boolean?) {
        super.onReceivedError(view, errorCode, description, failingUrl, isForMainFrame, isHttpError, isSslError)
    }


    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url.urlIndicatesClose() || url == "http://www.igt.com/"){
            bus.post(GameCloseIntercepted)
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * True when the url is on a whitelisted domain and its path is empty or points at a game close page.
     */
    private fun String?.urlIndicatesClose() : Boolean {
        if (this == null) {
            return false
        }
        // Lowercasing first makes the path checks case-insensitive. For example, a URL whose host
        // passes hostMatchesDomain for a whitelisted domain counts as a close when its path is
        // empty, contains "ga-closegame" or contains "main.do". The same host with the path
        // "/lobby" does not count as a close. A URL that has no host never counts as a close.
        val url = UrlObject.parse(this.lowercase(Locale.getDefault()))

        url.hostComponent?.let {
            for (whitelisted in configProvider.whitelistedDomains()) {
                if (hostMatchesDomain(it, whitelisted)) {
                    val path = url.pathComponent
                    when {
                        path.isNullOrBlank() -> return true
                        path.contains("ga-closegame", true) -> return true
                        path.contains("main.do", true) -> return true
                        else -> { /* NO-OP */ }
                    }
                }
            }
        }

        return false
    }

    companion object
}
