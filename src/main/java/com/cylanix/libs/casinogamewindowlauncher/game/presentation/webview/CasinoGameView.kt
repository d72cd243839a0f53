/*
 * Hosts a casino game page in a WebView under a resizable header and relays messages between the
 * page, a native listener and the host app. The init block inflates the layout, builds the WebView
 * client and two JavaScript bridges, then marks the view visible; onGameLaunch sets a quick-launch
 * cookie and loads the game URL. Close-looking URLs, the exit button and the bridge all lead to
 * exitGame, which reports redirectUrl to the listener and then releases the bridge, the listener
 * and the WebView. Native events reach the page as window events, evaluated on the WebView's
 * thread through postJsEvent.
 */
package com.cylanix.libs.casinogamewindowlauncher.game.presentation.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.cylanix.libs.casinogamewindowlauncher.R
import com.cylanix.libs.casinogamewindowlauncher.di.DaggerApplication
import com.cylanix.libs.casinogamewindowlauncher.game.CasinoGameViewContract
import com.cylanix.libs.casinogamewindowlauncher.game.CasinoGameViewListener
import com.cylanix.libs.casinogamewindowlauncher.game.data.SimpleCookie
import com.cylanix.libs.casinogamewindowlauncher.game.presentation.hideKeyboard
import com.cylanix.libs.casinogamewindowlauncher.game.presentation.setupParameters
import com.cylanix.libs.casinogamewindowlauncher.game.presentation.bridge.sportsbook.AndroidWindowJSBridge
import com.cylanix.libs.casinogamewindowlauncher.game.presentation.bridge.sportsbook.AndroidWrapperWindowJSBridge
import com.cylanix.libs.casinogamewindowlauncher.utils.CasinoWebHelper
import com.cylanix.libs.casinogamewindowlauncher.utils.ConfigManager
import com.cylanix.libs.casinogamewindowlauncher.utils.ToReactActions
import com.cylanix.libs.casinogamewindowlauncher.utils.cookieFor
import java.lang.ref.WeakReference
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale
import javax.inject.Inject

@SuppressLint("ClickableViewAccessibility", "ViewConstructor")
class CasinoGameView
@JvmOverloads
constructor(
    context: Context,
    private val configManager: ConfigManager,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), CasinoGameViewContract {
    private val serverTime: TextView
    private val gameTime: TextView
    private val sessionTime: TextView
    private val headerView: FrameLayout
    private val webView: WebView
    // Kept so that dropViewInstance can clear its listener; it is assigned once in setupWebView
    // and then registered as the AndroidWrapper interface.
    private var androidWrapperWindowJSBridge: AndroidWrapperWindowJSBridge? = null

    // Held through a WeakReference so the view does not keep the listener alive; reads return null
    // once it is collected or cleared, and every caller uses a safe call.
    var listener: CasinoGameViewListener?
        get() = listenerRef?.get()
        set(value) {
            listenerRef = value?.let { WeakReference(it) }
        }

    private var listenerRef: WeakReference<CasinoGameViewListener>? = null

    // Main-looper handler, so onGameLaunch sets the cookie and calls loadUrl on the UI thread, in
    // that order.
    private val timerHandler = Handler(Looper.getMainLooper())
    // Backing store for the page's set and get web-resource bridge calls; a missing key reads back
    // as an empty string.
    private val sharedPreferences =
        context.getSharedPreferences("default_shared_prefs", Context.MODE_PRIVATE)
    // Stays empty unless urlIndicatesClose matches a reward-machine exit path; exitGame passes
    // whatever value it holds to the listener.
    private var redirectUrl = ""

    // Must be injected before setupWebView reads it in the init block; if the application instance
    // or its component is null, injection is skipped.
    @Inject
    internal lateinit var casinoWebHelper: CasinoWebHelper

    // Starts false, so the onResume call at the end of init sends the foreground message once.
    private var isCasinoGameViewVisible: Boolean = false
    // Once onHideVelveTecModal sets this, every later page load resends the geo-validation-done
    // event, so new pages also receive it.
    private var isGeoValidationDone: Boolean = false
    private var lastCallTime: Long = 0 // Store the last call time

    // Order matters: injection and the view lookups must come before setupWebView, which uses
    // casinoWebHelper and webView, and onResume runs last, once the page bridge exists.
    init {
        DaggerApplication.initializedInstance?.component?.inject(this)

        val view = LayoutInflater.from(context).inflate(R.layout.casino_game, this, true)

        view.findViewById<View>(R.id.exit_screen).setOnClickListener {
            exitGame()
        }
        serverTime = view.findViewById(R.id.server_time)
        gameTime = view.findViewById(R.id.game_time)
        sessionTime = view.findViewById(R.id.session_time)
        headerView = view.findViewById(R.id.title_bar_view)
        webView = view.findViewById(R.id.web_view)
        setupWebView(configManager)
        onResume()
    }

    // A value of 0 collapses the header; onShowHeader restores the game_popup_overlap_height
    // dimension, truncated to whole pixels.
    private fun changeHeaderHeight(hh: Int) {
        // Update the height of the header view
        val params = headerView.layoutParams
        params.height = hh // Set height to desired value in pixels
        headerView.layoutParams = params
        headerView.requestLayout() // Apply the changes
    }

    private fun customWebViewClient(): WebViewClient =
        object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Repeats the event on each finished load, because a newly loaded page has not
                // seen the earlier dispatch.
                if (isGeoValidationDone) {
                    onHideVelveTecModal()
                }
            }

            // Checks every resource request, not only navigations, so a close marker in a
            // subresource also ends the game; the request itself still goes on to default
            // handling.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?,
            ): WebResourceResponse? {
                if (
                    request?.url.toString() == "http://www.igt.com/" ||
                    urlIndicatesClose(request?.url.toString())
                ) {
                    exitGame()
                }
                return super.shouldInterceptRequest(view, request)
            }

            // Returning true consumes the navigation, so the WebView never loads a matched URL.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                if (request?.url?.scheme?.contains("airbridge") == true) {
                    // Swallow airbridge scheme URLs
                    return true
                }
                // A plain substring match on the whole URL, unlike the path-based checks in
                // urlIndicatesClose.
                if (request?.url.toString().contains("://close")) {
                    exitGame()
                    return true
                }

                return super.shouldOverrideUrlLoading(view, request)
            }
        }

    private fun jsBridgeAndroidSportsbookListener() =
        object : AndroidWrapperWindowJSBridge.Listener {
            // A non-blank URL asks the host to open it via actionForSbkWebView, replacing the
            // route; a null or blank URL just exits.
            override fun onCloseGame(url: String?) =
                if (!url.isNullOrBlank()) {
                    sendToRN(
                        ToReactActions.actionForSbkWebView(
                            url,
                            true,
                        ),
                    )
                } else {
                    exitGame()
                }

            override fun onDepositRequested() {
                sendToRN(
                    ToReactActions.actionForLaunchDeposit(),
                )
            }

            // Reads the same preferences that onSetWebResource writes, so values persist across
            // game sessions.
            override fun onGetWebResource(key: String): String = sharedPreferences.getString(key, "") ?: ""

            override fun onHideHeader() {
                changeHeaderHeight(0)
            }

            override fun onLobbyRPRefreshRequested() {
                listener?.onRecentlyPlayedRefreshRequested()
            }

            override fun onOpenSBKWebRequested(url: String, shouldReplaceRoute: Boolean) {
                sendToRN(
                    ToReactActions.actionForSbkWebView(
                        url,
                        shouldReplaceRoute,
                    ),
                )
            }

            override fun onReloadGame() {
                // Posted to the WebView's own handler, so the reload runs on the thread that owns
                // the WebView.
                webView.handler.post {
                    webView.reload()
                }
            }

            override fun onSetWebResource(key: String, value: String) {
                with(sharedPreferences.edit()) {
                    putString(key, value)
                    apply()
                }
            }

            override fun onShowHeader() {
                changeHeaderHeight(
                    resources.getDimension(R.dimen.game_popup_overlap_height).toInt(),
                )
            }
        }

    // Every native-to-page message goes through here; posting defers evaluation to the UI thread,
    // and the null callback discards the script's result.
    private fun postJsEvent(jsCode: String) {
        webView.post {
            webView.evaluateJavascript(jsCode, null)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(configManager: ConfigManager): WebView {
        val webViewZ =
            webView.apply {
                webViewClient = customWebViewClient()
                setupParameters(configManager.appConfig)
                requestFocus()
                post {
                    hideKeyboard()
                }
            }

        jsBridgeAndroidSportsbookListener().also {
            androidWrapperWindowJSBridge = AndroidWrapperWindowJSBridge(it)
        }
        // The non-null assertion holds because the bridge was assigned in the statement just
        // above.
        webViewZ.addJavascriptInterface(
            androidWrapperWindowJSBridge!!,
            "AndroidWrapper",
        )

        webViewZ.addJavascriptInterface(
            AndroidWindowJSBridge(webViewZ.context.applicationContext, casinoWebHelper),
            "Android",
        )
        // Forwards at most one touch per second: touches at 5000, 5300 and 6000 ms forward the
        // first, drop the second (300 < 1000) and forward the third. Returning false leaves the
        // event to the WebView, so scrolling and taps still work.
        webViewZ.setOnTouchListener { _, _ ->
            val currentTimeZ = System.currentTimeMillis()
            if (currentTimeZ - lastCallTime >= 1000) { // Check if 1000 ms have passed since the last call
                lastCallTime = currentTimeZ

                (
                    listener?.onDispatchToReact(
                        mapOf("type" to "casino-game/bridge/to-react/onUserTouch"),
                    )
                    ?: Unit
                )
            }
            false
        }

        return webViewZ
    }

    private fun triggerBackPromptDialog() {
        postJsEvent("javascript:window.dispatchEvent(new CustomEvent('onBackPressed'))")
    }

    // Sent on each hidden-to-visible change through onResume.
    private fun triggerDailyChancesTimerUpdate() {
        val jsCode =
            "javascript:(function wrprF() {window.postMessage({'type': 'BACK_TO_FOREGROUND'}, '*')} )()"
        postJsEvent(jsCode)
    }

    // Lowercases the URL, keeps only its path and matches substrings; blank or unparsable URLs
    // count as not closing. A ga-closegame path returns true without touching redirectUrl, while a
    // reward-machine-exit-screen path also stores the URL in its original case.
    private fun urlIndicatesClose(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val lowerCase = url.lowercase(Locale.getDefault())
        val path = try {
            URI(lowerCase).path
        } catch (e: URISyntaxException) {
            null
        } ?: return false
        return when {
            path.contains("ga-closegame", true) -> true
            path.contains("main.do", true) -> true
            path.contains("reward-machine-exit-screen", true) -> {
                redirectUrl = url
                true
            }

            else -> false
        }
    }

    // Because destroy is posted, it runs after WebView work already queued, such as pending
    // postJsEvent scripts.
    fun cleanupWebView() {
        webView.post {
            webView.destroy()
        }
    }

    // Only the release of BACK is consumed; the press still goes to super. If the page has
    // history, it goes back; otherwise the page handles onBackPressed itself.
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                // Trigger custom JavaScript back prompt dialog
                triggerBackPromptDialog()
            }

            return true
        }
        return super.dispatchKeyEvent(event)
    }

    // After this, listener reads null, so sendToRN and later listener calls do nothing.
    fun dropViewInstance() {
        listenerRef?.clear()
        listenerRef = null
        androidWrapperWindowJSBridge?.clearListener()
        androidWrapperWindowJSBridge = null
        cleanupWebView()
    }

    // Reports before teardown, because dropViewInstance clears the listener; a second exitGame
    // call never reaches the listener.
    override fun exitGame() {
        listener?.onExit(redirectUrl)
        dropViewInstance()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        webView.requestFocus()
        if (configManager.appConfig.hasDebugTools) {
            Toast.makeText(context, "Casino Launcher UM", Toast.LENGTH_SHORT).show()
        }
    }

    // The cookie is set before loadUrl, so the first request to the game host carries the
    // quick-launch flag; a URI with no host gets an empty domain.
    override fun onGameLaunch(uri: String) {
        timerHandler.post {
            val cookie =
                cookieFor(
                    "x-is-quick-launch",
                    configManager.isQuickLaunched.toString(),
                    URI(uri).host ?: "",
                )

            CookieManager.getInstance().setCookie(
                uri,
                cookie.toString(),
            )

            webView.loadUrl(uri)
        }
    }

    override fun onVelveTecTokenUpdated() {
        val jsCode = "javascript:window.dispatchEvent(new CustomEvent('geolocationTokenUpdated'))"
        postJsEvent(jsCode)
    }

    // Sets the flag first, so onPageFinished replays this event on every later load.
    override fun onHideVelveTecModal() {
        isGeoValidationDone = true
        val jsCode =
            "javascript:window.dispatchEvent(new CustomEvent('sportsbookGeoValidationDone'))"
        postJsEvent(jsCode)
    }

    // Only clears the flag, so the next onResume counts as a return to the foreground.
    override fun onPause() {
        if (isCasinoGameViewVisible) {
            isCasinoGameViewVisible = false
        }
    }

    // Acts only on a visibility change, so repeated calls send one foreground message per pause
    // and resume cycle.
    override fun onResume() {
        if (!isCasinoGameViewVisible) {
            isCasinoGameViewVisible = true
            triggerDailyChancesTimerUpdate()
        }
    }

    fun sendToRN(action: Map<String, Any>) {
        listener?.onDispatchToReact(action)
    }

    // Each cookie is built for its own domain and set against its own URL.
    override fun setCookies(cookies: Array<SimpleCookie>) {
        cookies.forEach {
            val uncookie = cookieFor(it.key, it.value, it.domain)
            CookieManager.getInstance().setCookie(it.url, uncookie.toString())
        }
    }

    // Only updates the config; onGameLaunch reads isQuickLaunched later, when it builds its
    // cookie.
    override fun setQuickLaunch(envUrl: String) {
        configManager.setQuickLaunch(true)
        configManager.updateEnvUrl(envUrl)
    }

    companion object
}
