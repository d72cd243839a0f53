/*
 * Hosts a casino lobby web page inside a React Native view and connects it to native code and to
 * React. Navigation requests from the page are intercepted in a fixed order: game launch, MVP
 * redirect, racing, mailto, known host roots. Anything else loads normally. Page callbacks arrive
 * through the JavaScript bridges and go either to `usecase` or to React via `sendToRN`. Native
 * updates go back into the page as `javascript:` URLs that call `window.postMessage`. Shared state
 * (`region`, `loggedIn`, `incentiveGameOpened`, `initialPayload`) is set by the setters and bridge
 * calls, so `setRegion` should come before `loadWebView` for the loading colours to match.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.preference.PreferenceManager

import com.cylanix.android.core.Log
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.events.CasinoQuickLaunch
import com.cylanix.sportsbook.events.CasinoUrl
import com.cylanix.sportsbook.reactnative.viewBridge.casino.RNCasinoLobbyViewModule.Companion.usecase
import com.cylanix.sportsbook.webview.setupParameters
import com.cylanix.ui.ProgressView

import java.net.URI

import okhttp3.Cookie

@SuppressLint("SetJavaScriptEnabled")
open class RNCasinoLobbyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CasinoLobbyView, RNCasinoWebAppJSBridge.Listener {

    private val webview: WebView
    private val loadingContainer: ProgressView
    private val backgroundView: View
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Event sender that `sendToRN` writes through. Its name must match the one the view manager
     * registers.
     */
    private val onDispatchToReact = pushEventToRN("onDispatchToReact")
    /**
     * Starts false, so the first `updateAuthDetails` call with `isNewLoggedIn` true counts as a
     * change and reloads the page.
     */
    private var loggedIn = false
    /**
     * Set when an intercepted game URL carries `INCENTIVE_GAMES_PARAM`. It is consumed and cleared
     * the next time the view becomes visible.
     */
    private var incentiveGameOpened = false
    /**
     * Read by `setCasinoLoadingScreen` for colours and sent in the promo payload. It defaults to
     * `MICHIGAN_REGION` until `setRegion` is called.
     */
    private var region = MICHIGAN_REGION
    /**
     * Kept so that a logout can re-run `configureCasinoWeb` with the same payload.
     */
    private var initialPayload = mapOf<String, Any?>()

    init {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.casino_container, this, true)

        backgroundView = rootView.findViewById(R.id.background)
        loadingContainer = rootView.findViewById(R.id.loading_indicator_container)
        webview = rootView.findViewById(R.id.casino_webview)

        // Needed for the registered bridges and for every `javascript:` URL this class loads.
        webview.settings.javaScriptEnabled = true

        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, webResourceRequest: WebResourceRequest): Boolean {
                val url = webResourceRequest.url.toString()

                // Branches are tested in order, and the first match wins. For example, a URL whose
                // path starts with `racing` but also contains `launch-game` is treated as a game,
                // not racing.
                when {
                    isGameUrl(url) -> {
                        incentiveGameOpened = url.contains(INCENTIVE_GAMES_PARAM)
                        usecase.launchGameRequested(url)
                        return true
                    }
                    isMvpRedirect(url) -> {
                        // Both MVP constants end with `/`. The stripped URL therefore no longer
                        // equals either one and will not be caught by `isMvpRedirect` again.
                        webview.loadUrl(removeLastSlash(url))
                        return true
                    }
                    isRacingUrl(url) -> {
                        usecase.openRacingGameRequested(url)
                        return true
                    }
                }

                if (url.startsWith(MAILTO)) {
                    sendMailToCompliance(url)
                    return true
                }

                // This is an exact string match, so a host root with or without its trailing slash
                // must match the constant exactly. With history it goes back instead of loading
                // the root fresh.
                if (HOST_URLS.contains(url) && webview!!.canGoBack()) {
                    webview.goBack()
                    return true
                }

                // Falls back to the default behaviour, which lets the WebView load the URL itself.
                return super.shouldOverrideUrlLoading(view, webResourceRequest)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Waits 300 ms after the page finishes before fading out the indicator.
                webview.postDelayed( { -> hideLoadingIndicator() }, LOADING_INDICATOR_DELAY)
            }
        }

        // This OnKeyListener and the isFocusableInTouchMode line allow us to detect when someone clicks back on the device so that we can back into the webview when appropriate
        webview.isFocusableInTouchMode = true
        webview.requestFocus()
        webview.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Acting only on `ACTION_UP` gives one `goBack` per press. Returning false when
                // there is no history lets the host handle the back key.
                if (event.action == KeyEvent.ACTION_UP &&
                    keyCode == KeyEvent.KEYCODE_BACK && webview!!.canGoBack()) {
                    webview.goBack()
                    return true
                }
                return false
            }
        })

        webview.webChromeClient = object : WebChromeClient() {
            // Popup requests are never turned into a new window: both branches return false and
            // `resultMsg` is unused. For user gestures, the tapped link is taken from the hit test
            // instead.
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                return if (isUserGesture) {
                    val href = view?.hitTestResult?.extra
                    if (href != null) {
                        if (view?.hitTestResult?.type == WebView.HitTestResult.PHONE_TYPE) {
                            makeCall(href)
                        } else {
                            openExternalLink(href)
                        }
                    }
                    false
                } else {
                    false
                }
            }
        }

        // Exposes `OpenExternalURL` to page script under the name `Wrapper`, routing it through
        // the same React path as other external links.
        webview.addJavascriptInterface(object {
            @JavascriptInterface
            fun OpenExternalURL(url: String) {
                openExternalLink(url)
            }
        }, "Wrapper"
        )

        webview.addJavascriptInterface(RNCasinoWebAppJSBridge(this), "AndroidSportsbook")
        webview.addJavascriptInterface(RNCasinoAndroidJSBridge(context), "Android")
        webview.setupParameters()
    }

    private fun makeCall(phoneString: String) {
        // `ACTION_DIAL` opens the dialer with the number filled in and does not place the call.
        val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneString}"))
        context.startActivity(callIntent)
    }

    private fun openCasinoPromo(promoCode: String) {
        try {
            sendToRN(
                    mapOf(
                            "type" to "casino/bridge/to-react/onOpenCasinoPromotion",
                            "payload" to
                                    mapOf(
                                            "promoCode" to promoCode,
                                            "region" to region
                                    )
                    )
            )
        } catch (e: Exception) {
            Log.warning("CasinoPromo", "Failed to load promo $e")
        }
    }

    private fun sendMailToCompliance(url: String) {
        // Only the first `mailto:` prefix is removed; for example, `mailto:x` becomes `x`.
        val email = url.replaceFirst(MAILTO, "")
        val intent = Intent(Intent.ACTION_SENDTO)

        // Falls back to `ACTION_SEND` when no activity resolves the send-to intent.
        if (intent.resolveActivity(context.packageManager) == null) {
            intent.action = Intent.ACTION_SEND
        }

        intent.type = PLAIN_TEXT
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        context.startActivity(intent)
    }

    private fun setCasinoLoadingScreen() {
        // Regions `ct` and `mr` get the dark primary background with orange dots; every other
        // region gets the app background with yellow dots.
        if (region == CONNECTICUT_REGION || region == MISSOURI_REGION) {
            backgroundView.setBackgroundResource(R.color.colorPrimaryDark)
            loadingContainer.setDotColor(resources.getColor(R.color.dark_orange))
        } else {
            backgroundView.setBackgroundResource(R.drawable.casino_app_background)
            loadingContainer.setDotColor(resources.getColor(R.color.yellow_primary))
        }
    }

    private fun updateWebViewJSTimers() {
        // Posted to the main looper so callers on other threads, such as bridge calls, can use it.
        // Every `loadUrl` here goes through the main looper or `webview.post`.
        Handler(Looper.getMainLooper()).post {
            webview.loadUrl(BACK_TO_FOREGROUND_JS_FUNCTION)
        }
    }

    fun hideLoadingIndicator() {
        Handler(Looper.getMainLooper()).post {
            // Fade-in of the page and fade-out of the indicator, both over 300 ms.
            // `showLoadingIndicator` does the reverse.
            webview.animate().alpha(FLOAT_TRUE).duration = ANIMATION_DURATION
            loadingContainer.animate().alpha(FLOAT_FALSE).duration = ANIMATION_DURATION
        }
    }

    fun isGameUrl(url: String?): Boolean {
        // Substring match, so `launcher` or `launch-game` anywhere in the URL, including its
        // query, counts.
        return  url != null && (url.contains(LAUNCHER_URL) || url.contains(LAUNCH_GAME_URL))
    }

    fun isMvpRedirect(url: String?): Boolean {
        // Exact match only; a URL with extra query text does not count.
        return (url != null && (url == MVP_CASINO_BASE_URL_CERT
                || url == MVP_CASINO_BASE_URL_PROD))
    }

    fun isRacingUrl(url: String): Boolean {
        // Only the first path segment is checked. `/racing/x` matches, `/x/racing` does not, and a
        // parse failure yields false.
        return try {
            val uri = Uri.parse(url)
            uri.pathSegments.isNotEmpty() && uri.pathSegments[0] == RACING_PATH
        } catch (e: Exception) {
            false
        }
    }

    override fun loadWebView(url: String) {
        // The indicator and colours are set before the load is posted, so they reflect the current
        // `region`.
        showLoadingIndicator()
        setCasinoLoadingScreen()
        webview.post {
            // If the same URL is already shown, it is reloaded instead of loaded again.
            if (webview.url != url) {
                (webview.loadUrl(url))
            } else {
                webview.reload()
            }
        }
    }

    override fun onAlchemerEventReceived(name: String) {

    }

    override fun onGetWebResource(key: String) :String {
        // A missing key or a stored null both come back as an empty string.
        return sharedPreferences.getString(key, "") ?: ""
    }

    override fun onJoinNowRequested() {
        usecase.joinNowRequested()
    }

    override fun onLoginRequested() {
        usecase.loginRequested()
    }

    override fun onOpenCasinoPromo(promoCode: String) {
        openCasinoPromo(promoCode)
    }

    override fun onOpenExternalWebRequested(url: String) {
        openExternalLink(url)
    }

    override fun onOpenSBKWebRequested(url: String) {
        // A URL containing `refer` triggers the refer launch and is also passed to
        // `openUrlRequested`.
        if(url.contains("refer")) {
            usecase.launchReferRequested()
        }
        usecase.openUrlRequested(url)
    }

    override fun onSetWebResource(key: String, value: String) {
        // `apply` writes in the background; a following `onGetWebResource` still reads the new
        // value from the in-memory preferences.
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Every change to visible tells the page it is back in the foreground.
        if (visibility == View.VISIBLE) {
            updateWebViewJSTimers()
        }

        if (visibility == View.VISIBLE && incentiveGameOpened) {
            // The flag is cleared after the reload, so spins are reloaded once per incentive game
            // launch.
            reloadIncentiveLobby()
            incentiveGameOpened = false
        }
    }

    open fun openExternalLink(linkAsString: String) {
        try {
            // The link goes to React as a web-view action that does not replace the current route.
            val payload = ToReactActions.actionForSbkWebView(
                    url = linkAsString, shouldReplaceRoute = false
            )
            sendToRN(payload)
        } catch (e: Exception) {}
    }

    override fun refreshRecentlyPlayed() {
        Handler(Looper.getMainLooper()).post {
            webview.loadUrl(REFRESH_RECENTLY_PLAYED_JS_FUNCTION)
        }
    }

    fun removeLastSlash(url: String): String {
        // Drops just one trailing slash, so `a//` becomes `a/`.
        return if (url.endsWith(SLASH)) {
            url.dropLast(1)
        } else {
            url
        }
    }

    override fun sendGameClosedEvent() {
        Handler(Looper.getMainLooper()).post {
            webview.loadUrl(GAME_CLOSED_JS_FUNCTION)
        }
    }

    override fun sendToRN(action: Map<String, Any?>) {
        onDispatchToReact(action.toWritableMap())
    }

    override fun setCookies(cookies: Array<SimpleCookie>) {
        cookies.forEach {
            val cookie = cookieFor(it.key, it.value, it.domain)
            // Each cookie is built by `cookieFor` from its key, value and domain and stored for
            // that cookie's own URL.
            CookieManager.getInstance().setCookie(it.url, cookie.toString())
        }
    }

    override fun setInitPayload(initPayload: Map<String, Any?>) {
        initialPayload = initPayload
    }

    override fun setIpAddress(gameUrl: String, ipAddress: String) {
        // `URI` throws on a malformed game URL. A URL without a host gets an empty domain.
        val domain = URI(gameUrl).host
        val cookie = cookieFor(VELVETEC_IP_ADDRESS, ipAddress, domain ?: "")
        CookieManager.getInstance().setCookie(gameUrl, cookie.toString())
    }

    override fun setQuickLaunch(isQuickLaunch: Boolean, envUrl: String) {
        // Writes to globally shared objects, so the values outlive this view.
        CasinoQuickLaunch.isQuickLaunched = isQuickLaunch
        CasinoUrl.url = envUrl
    }

    override fun setRegion(region: String) {
        this.region = region
    }

    override fun setWalletBalances(walletBalances: String) {
        Handler(Looper.getMainLooper()).post {
            // The balances are spliced into a single-quoted JavaScript string. For example, `abc`
            // becomes `'data':'abc'}, '*')} )()` after the start text.
            val walletBalancesJs = BALANCE_UPDATE_JS_FUNCTION_START + walletBalances + JS_FUNCTION_END
            webview.loadUrl(walletBalancesJs)
        }
    }

    fun showLoadingIndicator() {
        Handler(Looper.getMainLooper()).post {
            webview.animate().alpha(FLOAT_FALSE).duration = ANIMATION_DURATION
            loadingContainer.animate().alpha(FLOAT_TRUE).duration = ANIMATION_DURATION
        }
    }

    override fun updateAuthDetails(authCookies: Array<SimpleCookie>, url: String, isNewLoggedIn: Boolean) {
        // Cookies are stored on every call, even when the login state is unchanged.
        authCookies.forEach {
            val cookie = cookieFor(it.key, it.value, it.domain)
            CookieManager.getInstance().setCookie(it.url, cookie.toString())
        }

        // Acts only on a change. A true-to-false change re-runs `configureCasinoWeb` with
        // `initialPayload` after 1000 ms, false-to-true reloads the page, and no change does
        // nothing beyond the cookies.
        if (isNewLoggedIn != loggedIn) {
            if (!isNewLoggedIn) {
                webview.postDelayed({ -> usecase.configureCasinoWeb(initialPayload, true) }, 1000L)
            } else {
                reloadWebView()
            }
        }

        // Updated after the comparison so the next call compares against this state.
        loggedIn = isNewLoggedIn
    }

    private fun reloadIncentiveLobby() {
        Handler(Looper.getMainLooper()).post {
            webview.loadUrl(RELOAD_SPINS_JS_FUNCTION)
        }
    }

    private fun reloadWebView() {
        webview.post {
            // Runs inside `webview.post`, and `showLoadingIndicator` posts its fade again to the
            // main looper.
            showLoadingIndicator()
            webview.reload()
        }
    }

    companion object {
        const val BACK_TO_FOREGROUND_JS_FUNCTION = "javascript:(function wrprF() {window.postMessage({'type': 'BACK_TO_FOREGROUND'}, '*')} )()"
        /**
         * Used with `JS_FUNCTION_END` around the balance data to close the string, the message
         * object and the call.
         */
        const val BALANCE_UPDATE_JS_FUNCTION_START = "javascript:(function wrprF() {window.postMessage({'type': 'BALANCE_UPDATE', 'data':'"
        const val GAME_CLOSED_JS_FUNCTION = "javascript:(function wrprF() {window.postMessage({'type': 'GAME_CLOSED'}, '*')} )()"
        const val JS_FUNCTION_END = "'}, '*')} )()"
        const val LAUNCHER_URL = "launcher"
        const val LAUNCH_GAME_URL = "launch-game"
        const val LOADING_INDICATOR_DELAY = 300L
        const val REFRESH_RECENTLY_PLAYED_JS_FUNCTION = "javascript:(function wrprF() {window.postMessage({'type': 'REFRESH_RECENTLY_PLAYED'}, '*')} )()"
        const val INCENTIVE_GAMES_PARAM = "rgi=incentive_games"
        const val RELOAD_SPINS_JS_FUNCTION = "javascript:(function wrprF() {window.postMessage({'type': 'RELOAD_SPINS'}, '*')} )()"
        const val ANIMATION_DURATION = 300L
        const val FLOAT_FALSE = 0f
        const val FLOAT_TRUE = 1f
        const val MAILTO = "mailto:"
        const val PLAIN_TEXT = "text/plain"
        const val MICHIGAN_REGION = "mi"
        const val CONNECTICUT_REGION = "ct"
        const val MISSOURI_REGION = "mr"
        const val VELVETEC_IP_ADDRESS = "velvetec_ip_address"
        const val CYLANIX_CA_PROD = "https://xsell.sportsbook.brand-ca.example"
        const val CYLANIX_US_PROD = "https://xsell.sportsbook.brand.example"
        const val CYLANIX_US_DEV = "https://integration.casino.sportsbook.cert.brand-dev.example/"
        const val CYLANIX_CT_DEV = "https://integration.ct.xsell.sportsbook.cert.brand-dev.example/"
        const val CYLANIX_CT_PROD = "https://ct.xsell.sportsbook.brand.example"
        const val CYLANIX_CA_DEV = "https://integration.casino.sportsbook.qa.canada.brand-dev.example/"
        const val MVP_CASINO_BASE_URL_CERT ="https://casino.sportsbook.cert.brand-dev.example/#/?hideHeader=true/"
        const val MVP_CASINO_BASE_URL_PROD ="https://casino.sportsbook.brand.example/#/?hideHeader=true/"
        const val SLASH = '/'
        const val RACING_PATH = "racing"
        /**
         * Checked by exact equality in `shouldOverrideUrlLoading`. Some entries end with `/` and
         * some do not.
         */
        val HOST_URLS =listOf(CYLANIX_US_PROD, CYLANIX_US_DEV, CYLANIX_CT_DEV, CYLANIX_CT_PROD, CYLANIX_CA_PROD, CYLANIX_CA_DEV)
    }
}
