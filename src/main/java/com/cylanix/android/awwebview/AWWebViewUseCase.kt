/*
 * Drives a web view from a config plus up to three navigation targets: a page, a source URL and an
 * asset file. Each setter stores its value and calls navigateIfReady, which does nothing until the
 * config provider holds a config. Before each navigation, processConfig writes cookies onto the
 * config's cookie domain (and, for Casino or Sportsbook, the sibling domain too), then pushes UI
 * flags to the view. The view is held through a WeakReference, so every call on it is skipped once
 * it has been collected. When a close request is intercepted, the session cookies are read back
 * from the base domain and reported through both callbacks.
 */
package com.cylanix.android.awwebview

import android.webkit.CookieManager
import com.cylanix.android.awwebview.tools.CookiesObject
import com.cylanix.android.awwebview.tools.IUserAgentFactory
import com.cylanix.android.awwebview.types.AWAppDomain
import com.cylanix.android.awwebview.types.AWEnvironment
import com.cylanix.android.awwebview.types.AWPage
import com.cylanix.android.awwebview.types.AWWebViewConfig
import com.cylanix.android.awwebview.types.SessionData
import com.cylanix.android.awwebview.types.WrapperAppConfig
import java.lang.ref.WeakReference
import java.util.Date

internal class AWWebViewUseCase constructor(
    private val webView: WeakReference<IAWWebView>,
    private val cookieManager: CookieManager,
    private val configProvider: IConfigProvider,
    private val userAgentFactory: IUserAgentFactory
) : IAWWebViewUseCase {
    private var file: String? = null
    /**
     * Becomes true after the first AWPage navigation and never resets here, so clearState wipes
     * session cookies only before that point; source and file navigations leave it unchanged.
     */
    private var hasNavigatedToAWPage = false
    /**
     * AWPage.None counts as no page, so no navigation happens for it.
     */
    private var page: AWPage? = null
    private var source: String? = null
    companion object

    /**
     * The check is a substring match on the whole cookie string, so any cookie whose name or value
     * contains one of these names also triggers the reset. Writing the name with an empty value
     * blanks that cookie, and a null cookie string (no cookies for the domain) leaves it
     * untouched.
     */
    private fun clearSessionCookiesForDomain(domain: String) {
        val cookie = cookieManager.getCookie(domain)
        if (cookie != null) {
            if (cookie.contains("X-Login-Token")) {
                cookieManager.setCookie(domain, "X-Login-Token=")
            }
            if (cookie.contains("X-Auth-Token")) {
                cookieManager.setCookie(domain, "X-Auth-Token=")
            }
            if (cookie.contains("Session-ID")) {
                cookieManager.setCookie(domain, "Session-ID=")
            }
        }
    }

    private fun clearSessionStateCookies() {
        val domains = getCookieDomains()
        domains.forEach {
            clearSessionCookiesForDomain(it)
        }
    }

    /**
     * Returns one entry per pair of the four fixed environments and each AWAppDomain value, so 4 ×
     * the number of domains, all for the config's country. A DevStack entry is added only when the
     * config itself targets DevStack. Duplicates are kept, and the list is empty when there is no
     * config.
     */
    private fun getCookieDomains(): ArrayList<String> {
        val cookieDomains = arrayListOf<String>()
        val config = configProvider.config ?: return cookieDomains
        val possibleEnvironments = arrayListOf(
            AWEnvironment.Prod,
            AWEnvironment.QA,
            AWEnvironment.Cert,
            AWEnvironment.Dev
        )
        possibleEnvironments.forEach { env ->
            AWAppDomain.values().forEach { domain ->
                cookieDomains.add(
                    domain.getCookieDomain(
                        env,
                        config.country
                    )
                )
            }
        }
        if (config.environment == AWEnvironment.DevStack) {
            cookieDomains.add(
                config.domain.getCookieDomain(
                    config.environment,
                    config.country,
                    config.devStackName
                )
            )
        }
        return cookieDomains
    }

    /**
     * Each target is checked on its own, so several can fire in one call in the order page,
     * source, file. Each call runs processConfig and navigateToUrl again. A stored value is never
     * cleared, so setting one target later also re-navigates to targets set earlier.
     */
    private fun navigateIfReady() {
        if (configProvider.config == null) {
            return
        }
        page?.let {
            if (it != AWPage.None) {
                processConfig()
                // The `!!` relies on the null check at the top of this method.
                val url = it.getUrl(configProvider.config!!)
                webView.get()?.navigateToUrl(url)
                hasNavigatedToAWPage = true
            }
        }
        source?.let {
            if (it.isNotBlank()) {
                processConfig()
                webView.get()?.navigateToUrl(it)
            }
        }
        file?.let {
            if (it.isNotBlank()) {
                processConfig()
                webView.get()?.navigateToUrl("file:///android_asset/$it")
            }
        }
    }

    /**
     * Sets cookies before navigation and then applies the show-buttons, scroll and
     * touch-interception flags to the view. Returns without doing anything when no config is set.
     */
    private fun processConfig() {
        val config = configProvider.config ?: return
        val baseCookieDomain = config.domain.getCookieDomain(
            config.environment,
            config.country,
            config.devStackName
        )
        // Clearing runs before the new cookies below are written, so the fresh session values are
        // not wiped by it.
        if (config.clearState && !hasNavigatedToAWPage) {
            clearSessionStateCookies()
        }
        // Casino and Sportsbook share cookies. For example, a Sportsbook config yields its own
        // cookie domain followed by Casino's, built with the same environment, country and
        // devStackName.
        val cookieDomains = if (config.domain == AWAppDomain.Casino ||
            config.domain == AWAppDomain.Sportsbook
        ) {
            val domain =
                if (config.domain == AWAppDomain.Sportsbook) AWAppDomain.Casino else AWAppDomain.Sportsbook
            val multiDomainCookieDomain = domain.getCookieDomain(
                config.environment,
                config.country,
                config.devStackName
            )
            arrayOf(baseCookieDomain, multiDomainCookieDomain)
        } else arrayOf(baseCookieDomain)

        // Every domain in the list receives the same full set of cookies, in this order.
        cookieDomains.forEach { cookieDomain ->
            cookieManager.setCookie(cookieDomain, "renderMode=Webview")
            processSessionData(config, cookieDomain)
            processCustomCookies(config, cookieDomain)
            processRegion(config, cookieDomain)
            // Passes the stored page, which may be null, so the post-login redirect path is
            // derived from whatever page was last set.
            processWrapperAppConfig(page, config, cookieDomain)
            processUrlSchemeCookies(cookieDomain)
        }

        webView.get()?.showButtonBar(config.showNavigationButtons)
        webView.get()?.enableScroll(config.scrollEnabled)
        webView.get()?.enableTouchInterception(config.touchInterceptionEnabled)
    }

    private fun processCustomCookies(config: AWWebViewConfig, cookieDomain: String) {
        config.cookies.forEach {
            cookieManager.setCookie(cookieDomain, "${it.key}=${it.value}")
        }
    }

    private fun processRegion(config: AWWebViewConfig, cookieDomain: String) {
        config.region?.let {
            cookieManager.setCookie(cookieDomain, "X-Region=$it")
            cookieManager.setCookie(cookieDomain, "X-Sportsbook-Region=$it")
        }
    }

    private fun processSessionData(config: AWWebViewConfig, cookieDomain: String) {
        config.sessionData?.let {
            it.id?.let {
                cookieManager.setCookie(cookieDomain, "X-Auth-Token=$it")
            }
            it.loginToken?.let {
                cookieManager.setCookie(cookieDomain, "X-Login-Token=$it")
            }
            it.sessionId?.let {
                cookieManager.setCookie(cookieDomain, "Session-ID=$it")
            }
        }
    }

    /**
     * Sets url-native-trustly on every call; url-top-up-complete is added only when the build flag
     * TOP_UP_FUNDS_ENABLED is on.
     */
    private fun processUrlSchemeCookies(cookieDomain: String) {
        // Indicates native Trustly support
        cookieManager.setCookie(cookieDomain, "url-native-trustly=true")
        if (BuildConfig.TOP_UP_FUNDS_ENABLED) {
            cookieManager.setCookie(cookieDomain, "url-top-up-complete=true")
        }
    }

    private fun processWrapperAppConfig(
        page: AWPage?,
        config: AWWebViewConfig,
        cookieDomain: String
    ) {
        // Login, Join, AcceptTerms, SetUpMfa and Verification give no redirect path, any other
        // AWPage gives its getPath(), and null stays null.
        val page = when (page) {
            AWPage.Login -> null
            AWPage.Join -> null
            AWPage.AcceptTerms -> null
            AWPage.SetUpMfa -> null
            AWPage.Verification -> null
            is AWPage -> page.getPath()
            null -> null
        }
        val wrapperAppConfig = WrapperAppConfig(
            showHeader = config.showHeader,
            showFooter = config.showFooter,
            showDepositFooter = config.showDepositFooter,
            preventNavigationToAccount = config.preventNavigationToAccount,
            depositHardRedirectEnabled = config.depositHardRedirectEnabled,
            postLoginRedirect = page,
        )
        // An explicit postLoginRedirect in the config overrides the path derived from the page.
        config.postLoginRedirect?.let {
            wrapperAppConfig.postLoginRedirect = it
        }
        config.onDepositSuccessRedirect?.let {
            wrapperAppConfig.onDepositSuccessRedirect = it
        }
        val stringified = wrapperAppConfig.toStringifedJSON()
        // The JSON text is placed directly after the cookie name, with no further encoding.
        cookieManager.setCookie(cookieDomain, "wrapperAppConfig=$stringified")
    }


    /**
     * Flushes the cookie manager before reading, then reads only the base domain. Any cookie that
     * is missing, or a null cookie string, leaves its field null. The Date is the moment of
     * reading. Without a config nothing is reported at all. The wrapper callback is notified
     * before the navigation callback.
     */
    override fun closeRequestNavigationIntercepted() {
        val config = configProvider.config ?: return
        val baseCookieDomain = config.domain.getCookieDomain(
            config.environment,
            config.country,
            config.devStackName
        )
        cookieManager.flush()
        var sessionToken: String? = null
        var loginToken: String? = null
        var sessionId: String? = null
        val cookies = cookieManager.getCookie(baseCookieDomain)
        if (cookies != null) {
            val cookiesObject = CookiesObject.parse(cookies)
            sessionToken = cookiesObject.get("X-Auth-Token")
            loginToken = cookiesObject.get("X-Login-Token")
            sessionId = cookiesObject.get("Session-ID")
        }
        val sessionData = SessionData(sessionToken, sessionId, loginToken, Date())
        webView.get()?.callback?.closeRequested(sessionData)
        webView.get()?.navigationCallback?.closeRequested()
    }

    override fun onError(code: Int, reason: String?) {
        webView.get()?.callback?.loadError(code, reason)
    }

    /**
     * A null config is still stored, and navigation is then skipped, but the user agent is set
     * either way, after any navigation.
     */
    override fun setConfig(config: AWWebViewConfig?) {
        configProvider.config = config
        navigateIfReady()
        webView.get()?.setUserAgent(userAgentFactory.get())
    }

    override fun setFile(file: String?) {
        this.file = file
        navigateIfReady()
    }

    override fun setPage(page: AWPage?) {
        this.page = page
        navigateIfReady()
    }

    override fun setSource(source: String?) {
        this.source = source
        navigateIfReady()
    }

    /**
     * Both values are written straight to the view, and nothing is written if the view has been
     * collected.
     */
    override fun updateNavigationButtons(canGoBack: Boolean, canGoForwards: Boolean) {
        webView.get()?.backButtonEnabled = canGoBack
        webView.get()?.forwardButtonEnabled = canGoForwards
    }
}
