/*
 * Writes a Client-Id cookie carrying authProvider.clientToken() and a renderMode=Webview cookie
 * for every whitelisted domain that matches a URL's host. This runs once from the constructor for
 * configProvider.startingUrl(), then again on each page start and each navigation check. It never
 * takes over a navigation itself.
 */
package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView

import com.cylanix.sportsbook.core.config.AuthProvider
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager

import java.net.URI

import okhttp3.Cookie

class CookieWebViewPolicy(
    private val sportsBookCookieManager: SportsBookCookieManager,
    private val authProvider: AuthProvider,
    private val configProvider: ConfigProvider
) : WebViewPolicy {

    /**
     * Runs during construction, so configProvider and authProvider must already return usable
     * values when this policy is created.
     */
    init {
        applyCookieForDomain(configProvider.startingUrl())
    }

    private fun applyCookieForDomain(url: String?) {
        url?.let {
            // A malformed URL yields an empty host, which no domain matches, so nothing is
            // written.
            val host = extractDomainFromHost(url)

            val cookieHosts =
                configProvider.whitelistedDomains().filter { hostMatchesDomain(host, it) }

            if (cookieHosts.isNotEmpty()) {
                // Each matching whitelist entry gets its own Client-Id and renderMode pair, built
                // with that entry as the cookie domain and set against the full url.
                cookieHosts.forEach { cookieHost ->
                    sportsBookCookieManager.setCookies(
                        url,
                        arrayOf(
                            Cookie.Builder()
                                .domain(cookieHost)
                                .name("Client-Id")
                                .value(authProvider.clientToken())
                                .build(),
                            Cookie.Builder()
                                .domain(cookieHost)
                                .name("renderMode")
                                .value("Webview")
                                .build()
                        )
                    )
                }
            }
        }
    }

    /**
     * Applies the same rule as the file-level hostMatchesDomain; inside this class, this private
     * copy is the one that gets called.
     */
    private fun hostMatchesDomain(host: String, domain: String): Boolean {
        val suffix = domain.removePrefix(".")
        if (suffix.isEmpty()) return false
        return host.equals(suffix, ignoreCase = true) || host.endsWith(".$suffix", ignoreCase = true)
    }

    private fun extractDomainFromHost(url: String): String {
        var domain = ""

        try {
            domain = URI(url).host ?: ""
        } catch (e: Exception) {
            // malformed url: keep the empty domain
        }

        if (domain.startsWith("www.")) {
            domain = domain.substring(4)
        }
        return domain
    }

    override fun interceptedRequest(url: String?) {
        super.interceptedRequest(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        super.onPageStarted(view, url)
        // apply the cookies for the domain of every page that starts loading
        applyCookieForDomain(url)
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
        // The result comes from the interface default, and cookies for the target host are still
        // applied on every check.
        val result = super.shouldOverrideUrlLoading(view, url)
        applyCookieForDomain(url)

        return result
    }
}
