/*
 * Detects which sportsbook version a whitelisted site serves and routes state-selector navigations
 * through the bus. When a whitelisted page starts, its X-Sportsbook-Version cookie is read and
 * posted as SportsbookVersionAvailable, and loading stops for version "2". Navigations to an
 * account.sportsbook. host inside the whitelist are posted as LoadUrl with a support header and
 * reported as handled. Both checks match hosts against configProvider.whitelistedDomains() through
 * hostMatchesDomain.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.tools.UrlObject
import com.cylanix.sportsbook.events.LoadUrl
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager

class AppExperienceWebViewPolicy(
    private val bus: EventBus,
    private val configProvider: ConfigProvider,
    private val cookieManager: SportsBookCookieManager
) : WebViewPolicy {

    private fun isStateSelectorUrl(url: String): Boolean {
        val host = UrlObject.parse(url).hostComponent
        // Both conditions must hold: a host that starts with account.sportsbook. is still rejected
        // unless it also matches a whitelisted domain, and a null host gives false.
        return host?.let { isWhitelistedUrl(url) && host.startsWith(ACCOUNT_SPORTSBOOK_DOMAIN, ignoreCase = true) } ?: false
    }

    private fun isWhitelistedUrl(url: String): Boolean {
        val host = UrlObject.parse(url).hostComponent
        return host?.let { configProvider.whitelistedDomains().any { hostMatchesDomain(host, it) }} ?: false
    }

    override fun interceptedRequest(url: String?) {
        super.interceptedRequest(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        if (url != null && isWhitelistedUrl(url)) {
            // Takes the first cookie with that name and a non-blank value; if there is none,
            // UNKNOWN_VERSION is posted instead.
            val sportsbookVersion =
                cookieManager.getCookieList(url)
                    .firstOrNull { it.name == X_SPORTSBOOK_VERSION && it.value.isNullOrBlank().not()}?.value
                    ?: UNKNOWN_SPORTSBOOK_VERSION
            // The version is posted even after loading has been stopped, so subscribers still
            // learn that it was "2".
            if (sportsbookVersion == SPORTSBOOK_VERSION_TWO) {
                view?.stopLoading()
            }
            bus.post(SportsbookVersionAvailable(sportsbookVersion))
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int?,
        description: String?,
        url: String?,
        isForMainFrame: Boolean?,
        hasGesture: Boolean?,
        isRedirect: Boolean?
    ) {
        super.onReceivedError(view, errorCode, description, url, isForMainFrame, hasGesture, isRedirect)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return url?.let {
            // Returns whatever isStateSelectorUrl yields, so only state-selector URLs are taken
            // over; a null url gives false.
            isStateSelectorUrl(it).also { isStateSelectorUrl ->
                if (isStateSelectorUrl) {
                    bus.post(
                        LoadUrl(
                            url = it,
                            extraHeaders = mapOf(
                                "X-Sportsbook-App-Support-V2" to "true"
                            )
                        )
                    )
                }
            }
        } ?: false
    }

    companion object {
        private const val ACCOUNT_SPORTSBOOK_DOMAIN = "account.sportsbook."
        private const val X_SPORTSBOOK_VERSION = "X-Sportsbook-Version"
        private const val UNKNOWN_SPORTSBOOK_VERSION = "UNKNOWN_VERSION"
        private const val SPORTSBOOK_VERSION_TWO = "2"
    }
}

/**
 * Strips one leading dot, then matches the host exactly or as a subdomain, ignoring case. For
 * example, host "m.example.com" with domain ".example.com" gives the suffix "example.com" and
 * matches, while "badexample.com" does not because the dot is required; an empty suffix matches
 * nothing.
 */
internal fun hostMatchesDomain(host: String, domain: String): Boolean {
    val suffix = domain.removePrefix(".")
    if (suffix.isEmpty()) return false
    return host.equals(suffix, ignoreCase = true) || host.endsWith(".$suffix", ignoreCase = true)
}
