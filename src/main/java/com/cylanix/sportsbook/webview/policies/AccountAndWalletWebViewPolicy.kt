package com.cylanix.sportsbook.webview.policies

import android.webkit.WebView

import com.cylanix.android.core.StickyEventBus
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.events.LoadUrl
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import com.cylanix.utils.isNotNullOrBlank

import java.net.URL
import java.util.Locale

import okhttp3.Cookie

class AccountAndWalletWebViewPolicy(
    private val sportsBookCookieManager: SportsBookCookieManager,
    private val configProvider: ConfigProvider,
    private val stateStore: IStateStore,
    private val bus : StickyEventBus
) : WebViewPolicy {

    /**
     * Once a non-US country has been reported, later requests skip the cookie scan, so the event
     * is posted at most once per instance.
     */
    private var geoIpCountrySaved = false
    /**
     * Cleared only by an NJ casino launch, so other states never use up the first-launch flag.
     */
    private var firstCasinoLaunch = true

    private fun getAppSourceCookie(url: String): Cookie {
        return Cookie.Builder()
            .domain(URL(url).host)
            .name("appSource")
            .value("sportsbook")
            .build()
    }

    private fun getRegionCookie(url: String, state: String): Cookie {
        return Cookie.Builder()
            .domain(URL(url).host)
            .name("X-Sportsbook-Region")
            .value(state.lowercase(Locale.US))
            .build()
    }

    /**
     * Intercept the request to check the geo-IP country cookie and restrict access from outside the US.
     */
    override fun interceptedRequest(url: String?) {
        if (url != null && !geoIpCountrySaved) {
            // A blank country or "US" (in any case) does not count; a missing cookie leaves the
            // flag unset, and the next request checks again.
            val isNonUsCountry = sportsBookCookieManager.getCookieList(url).any { cookie ->
                cookie.name == "X-Geoip-Region-Country" &&
                    cookie.value.uppercase().isNotNullOrBlank() &&
                    cookie.value.uppercase() != "US"
            }

            if (isNonUsCountry)
            {
                // The flag is set only after posting, and only on a non-US match.
                synchronized(this) {
                    if (!geoIpCountrySaved) {
                        bus.post(RestrictNonUSAccessEvent)
                        geoIpCountrySaved = true
                    }
                }
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        super.onPageStarted(view, url)

        // check if the url points to the casino (as posted, first NJ launch included), if yes, set the cookies it needs
        if (url != null && url.removeSuffix("?fromSportsbook=true") == configProvider.startingAwUrl()) {
            // in case the state is missing, send out a diagnostic event
            if (stateStore.getState() == null) {
                // Logged before the cookies are set, which happens only when a state exists.
                // Without a state the casino page loads with no region or appSource cookie.
                AppMonitor.instance.logEvent(
                    "Reaching casino without state",
                    mutableMapOf("state" to (stateStore.getState() != null).toString(), "url" to url),
                    HandlingHint.DIAGNOSTIC
                )
            }

            // set the needed cookies
            stateStore.getState()?.let {
                // Both cookies are scoped to the casino host, and the region value is lowercased,
                // e.g. "NJ" becomes "nj".
                sportsBookCookieManager.setCookies(url, arrayOf(
                    getAppSourceCookie(url),
                    getRegionCookie(url, it)
                ))

            }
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

        // A missing state becomes "", so it can never match "NJ".
        val state = stateStore.getState() ?: ""

        // If the casino url is requested, post it on the bus to be loaded
        // instead of loading it in this web view
        if (url == configProvider.startingAwUrl()) {
            var finalUrl = url

            // On the first casino launch in New Jersey,
            // flag it by setting a query parameter `fromSportsbook=true`.
            if (firstCasinoLaunch && state == "NJ") {
                firstCasinoLaunch = false
                // Appended as a new query string, e.g. "<casino url>?fromSportsbook=true".
                finalUrl += "?fromSportsbook=true"
            }

            // in any case, post the casino URL to be loaded
            bus.post(LoadUrl(finalUrl))
            // Always true for the casino url, so this view never loads it itself.
            return true
        }

        return false
    }
}
