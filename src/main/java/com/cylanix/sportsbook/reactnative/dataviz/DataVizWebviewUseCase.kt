/*
 * Decides when the web view may load and prepares cookies for it first. The view feeds in config
 * and source in any order, and nothing happens until both a config and a non-blank source are
 * present. Once both are set, each call re-applies the cookies on every listed domain, flushes
 * them, sets scroll and touch flags on the view, and then starts navigation. Fullscreen and error
 * reports are passed on to the view's callback. The view is held weakly, so a collected view turns
 * these calls into no-ops.
 */
package com.cylanix.sportsbook.reactnative.dataviz

import android.webkit.CookieManager
import com.cylanix.sportsbook.reactnative.dataviz.config.DataVizWebviewConfig
import com.cylanix.sportsbook.reactnative.dataviz.config.SessionData
import com.cylanix.sportsbook.reactnative.dataviz.tools.UserAgentFactory
import java.lang.ref.WeakReference

class DataVizWebviewUseCase(
    private val webView: WeakReference<DataVizWebview>,
    private val cookieManager: CookieManager,
    private val userAgentFactory: UserAgentFactory,
) {
    companion object {}

    private var source: String? = null
    private var config: DataVizWebviewConfig? = null
    /**
     * Every domain listed here gets the same set of cookies on each processConfig call.
     */
    private val cookieDomains =
        arrayOf(
            "sportsbook.example",
            "sportsbook.dev.example",
            "sportsbook.qa.example",
            "sportsbook.cert.example",
            "use1.dev.us.example",
        )

    /**
     * Only cookie names found in the domain's current cookie string are rewritten with an empty
     * value. A domain with no cookies at all is skipped.
     */
    private fun clearSessionCookiesForDomain(domain: String) {
        cookieManager.getCookie(domain)?.let { cookies ->

            if (cookies.contains("X-Login-Token")) {
                cookieManager.setCookie(domain, "X-Login-Token=")
            }
            if (cookies.contains("X-Auth-Token")) {
                cookieManager.setCookie(domain, "X-Auth-Token=")
            }
            if (cookies.contains("Session-ID")) {
                cookieManager.setCookie(domain, "Session-ID=")
            }
        }
    }

    private fun clearSessionStateCookies() {
        cookieDomains.forEach { clearSessionCookiesForDomain(it) }
    }

    /**
     * Example: if config arrives first while source is null, nothing happens. When a non-blank
     * source arrives later, processConfig runs and then the load starts. A blank source never
     * navigates.
     */
    private fun navigateIfReady() {
        config ?: return
        source?.let {
            if (it.isNotBlank()) {
                processConfig()
                webView.get()?.navigateToUrl(it)
            }
        }
    }

    private fun processConfig() {
        val configObject = config ?: return
        // State is cleared first, so the session values written later in the loop take effect
        // afterwards.
        if (configObject.clearState) {
            clearSessionStateCookies()
        }
        cookieDomains.forEach {
            cookieManager.setCookie(it, "renderMode=Webview")
            processSessionData(configObject, it)
            // Custom cookies are written after the session cookies, so a custom cookie with the
            // same name overrides them.
            processCustomCookies(configObject, it)
            processRegion(configObject, it)
        }
        // Persists the cookies written above before navigation begins.
        cookieManager.flush()
        webView.get()?.enableScroll(configObject.scrollEnabled)
        webView.get()?.enableTouchInterception(configObject.touchInterceptionEnabled)
    }

    private fun processCustomCookies(
        config: DataVizWebviewConfig,
        cookieDomain: String,
    ) {
        config.cookies.forEach { (key, value) ->
            cookieManager.setCookie(cookieDomain, "$key=$value")
        }
    }

    private fun processRegion(
        config: DataVizWebviewConfig,
        cookieDomain: String,
    ) {
        // One region value is written under two cookie names.
        config.region?.let {
            cookieManager.setCookie(cookieDomain, "X-Region=$it")
            cookieManager.setCookie(cookieDomain, "X-Sportsbook-Region=$it")
        }
    }

    private fun processSessionData(
        config: DataVizWebviewConfig,
        cookieDomain: String,
    ) {
        val sessionData: SessionData = config.sessionData ?: return
        sessionData.id?.let {
            cookieManager.setCookie(cookieDomain, "X-Auth-Token=$it")
        }
        sessionData.loginToken?.let {
            cookieManager.setCookie(cookieDomain, "X-Login-Token=$it")
        }
        sessionData.sessionId?.let {
            cookieManager.setCookie(cookieDomain, "Session-ID=$it")
        }
    }

    fun setSource(source: String?) {
        this.source = source
        navigateIfReady()
    }

    /**
     * The user agent is set even when config is null, after any navigation has been queued.
     */
    fun setConfig(config: DataVizWebviewConfig?) {
        this.config = config
        navigateIfReady()
        webView.get()?.setUserAgent(userAgentFactory.get(this.config))
    }

    /**
     * Entering fullscreen switches to landscape and leaving it switches to portrait, and JS is
     * told in either case.
     */
    fun onFullscreen(enabled: Boolean) {
        webView.get()?.callback?.fullscreenEngaged(enabled)
        webView.get()?.requestOrientationChange(enabled)
    }

    fun onError(
        code: Int,
        reason: String?,
    ) {
        webView.get()?.callback?.loadError(code, reason)
    }
}
