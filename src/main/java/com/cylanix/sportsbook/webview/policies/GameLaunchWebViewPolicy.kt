/*
 * Controls how a WebView handles game-launch navigations. shouldOverrideUrlLoading stops loads of
 * "/launchGame.do" and "/launch-game" URLs and posts an intercept event that carries the WebView's
 * current URL. For PA or MI, the "/launch-game" URL is first rewritten to a hash route. When a
 * "/launch-game" page starts loading in NJ on a whitelisted host, onPageStarted copies the
 * X-Auth-Token and X-Login-Token cookies from the AW starting URL onto the game host. The other
 * callbacks defer to WebViewPolicy.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView
import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.core.tools.UrlObject
import com.cylanix.sportsbook.events.FDGameLaunchIntercepted
import com.cylanix.sportsbook.events.GameLaunchIntercepted
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import java.net.URL
import java.util.Locale
import okhttp3.Cookie

class GameLaunchWebViewPolicy(private val bus: StickyEventBus,
                              private val stateStore: IStateStore,
                              private val configProvider: ConfigProvider,
                              private val cookieManager: SportsBookCookieManager) :
        WebViewPolicy {
    companion object {
    }

    // Copy the auth token cookies from the AW cookie jar onto the game launch URL.
    private fun adAwAuthCookies(url: String) {
        // The source cookies are read from the configured AW starting URL, not from the game URL.
        val awCookieJar = configProvider.startingAwUrl()
        val awCookies = cookieManager.getCookieList(awCookieJar)
        // Only these two names are copied, and each one is set on its own; if neither is present,
        // nothing is written.
        awCookies.filter {
            it.name == "X-Auth-Token" || it.name == "X-Login-Token"
        }.forEach { cookie ->
            cookieManager.setCookies(url, arrayOf(getGameAuthCookie(url, cookie.name, cookie.value)))
        }
    }

    private fun getGameAuthCookie(url: String, name: String, value: String) : Cookie {
        val domain = URL(url).host
        return Cookie.Builder().domain(domain).name(name).value(value).build()
    }

    // Some game launch URLs may need to be modified to support states such as PA and MI.
    private fun modifyUrl(url: String, state: Boolean): String {
        if (state && !url.contains("#")) {
            return url.replace("launch-game", "#/launch-game")
        }
        return url
    }

    private fun urlEligible(url: String): Boolean {
        // A missing state is only logged and does not stop the check; in this branch the "state"
        // entry is always "false".
        if (stateStore.getState() == null) {
            AppMonitor.instance.logEvent(
                "Launching casino game without state",
                mutableMapOf("state" to (stateStore.getState() != null).toString(), "url" to url),
                HandlingHint.DIAGNOSTIC
            )
        }

        // Only NJ qualifies for the cookie copy, and its host must also match a whitelisted
        // domain.
        return stateStore.getState() == "NJ" && urlWhitelisted(url)
    }

    private fun urlWhitelisted(url: String?): Boolean {
        url?.let {
            // The URL is lowercased before parsing; a null URL, a missing host or no matching
            // domain returns false, and the first match returns true.
            val host = UrlObject.parse(url.lowercase(Locale.getDefault())).hostComponent

            host?.let {
                configProvider.whitelistedDomains().forEach { whitelistedDomain ->
                    if (hostMatchesDomain(host, whitelistedDomain)) return true
                }
            }
        }
        return false
    }

    override fun interceptedRequest(url: String?) {
        super.interceptedRequest(url)
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
    }

    override fun onPageStarted(webView: WebView?, url: String?) {
        super.onPageStarted(webView, url)
        // Cookies are copied as the page starts, and only for "/launch-game" URLs that pass the
        // state and whitelist check.
        if (url != null && url.contains("/launch-game") && urlEligible(url)) {
            adAwAuthCookies(url)
        }
    }

    override fun onReceivedError(webView: WebView?, errorCode: Int?, description: String?, failingUrl: String?, isForMainFrame: Boolean?, isRedirect: Boolean?, isCancelled: Boolean?) {
        super.onReceivedError(webView, errorCode, description, failingUrl, isForMainFrame, isRedirect, isCancelled)
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        if (url != null) {
            when {
                // "/launchGame.do" is tested first; both branches return true so the WebView does
                // not load the URL, even when webView is null and nothing is posted.
                url.contains("/launchGame.do") -> {
                    webView?.let { _webview ->
                        val lastUrl = _webview.url ?: ""
                        bus.post(GameLaunchIntercepted(url, lastUrl))
                    }
                    return true
                }

                url.contains("/launch-game") -> {
                    webView?.let { _webview ->
                        val state = stateStore.getState()
                        val modifyUrl = modifyUrl(url, state == "PA" || state == "MI")
                        val lastUrl = _webview.url ?: ""
                        bus.post(FDGameLaunchIntercepted(modifyUrl, lastUrl))
                    }
                    return true
                }

                else -> {
                    return super.shouldOverrideUrlLoading(webView, url)
                }
            }
        }
        // A null URL skips the interception checks and defers to the default policy.
        return super.shouldOverrideUrlLoading(webView, url)
    }
}
