/*
 * Shows a casino game in a WebView inside a React Native-managed FrameLayout, with a header of
 * server, game and session times. Init inflates the layout, fills injected fields through a
 * HackInjectionFragment, wires the WebView client, two JavaScript interfaces and the back key,
 * then calls onResume to start a once-a-second timer task. Close signals found in page requests or
 * navigations lead to onExit, which tells React, posts bus events, stops the timers, destroys the
 * WebView and hands off to the lobby use case. Native-to-page messages are javascript: URLs or
 * evaluateJavascript calls run on the main thread. Page-to-native calls arrive through the
 * Listener methods.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView

import androidx.preference.PreferenceManager

import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.SportsbookApplication
import com.cylanix.sportsbook.core.games.GameTimersPresenterView
import com.cylanix.sportsbook.core.tools.UrlObject
import com.cylanix.sportsbook.events.CasinoQuickLaunch
import com.cylanix.sportsbook.events.CasinoUrl
import com.cylanix.sportsbook.events.CloseGamePopup
import com.cylanix.sportsbook.events.CloseGameTimer
import com.cylanix.sportsbook.events.OnRefreshContent
import com.cylanix.sportsbook.webview.setupParameters
import com.cylanix.utils.isNotNullOrBlank

import java.net.URI
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("ClickableViewAccessibility", "CheckResult")
class RNCasinoGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    GameTimersPresenterView,
    CasinoGameView,
    RNCasinoGameWebJSBridge.Listener {

    /**
     * The event name matches the bubbling event that RNCasinoGameViewManager exports, so maps
     * passed here reach the React prop of that name.
     */
    private val onDispatchToReact = pushEventToRN("onDispatchToReact")
    /**
     * Main-looper handler. It drives the timer ticks and moves work from WebView background
     * callbacks onto the UI thread.
     */
    private val timerHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set only by urlIndicatesClose for reward-machine exit paths, keeping the URL's original
     * case. onExit passes it to the lobby when it is not empty.
     */
    private var redirectUrl: String = ""
    /**
     * shouldInterceptRequest runs off the main thread and may see several closing requests.
     * compareAndSet lets only the first one post onExit.
     */
    private val exitPosted = AtomicBoolean(false)
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)


    /**
     * Guards onResume and onPause so the timer task is started or removed once per transition.
     */
    private var isCasinoGameViewVisible = false
    /**
     * Its gameTimersPresenter and bus are filled by the application injector in init. Both are
     * nullable and are used with ?. everywhere.
     */
    private val hackInjectionFragment: HackInjectionFragment

    private val serverTime: TextView
    private val gameTime: TextView
    private val sessionTime: TextView
    private val headerView: FrameLayout

    private val webview: WebView

    /**
     * Self-rescheduling tick that asks the presenter to recompute session and server time.
     */
    private val updateTextTask: Runnable

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.casino_game,
            this,
            true
        )

        hackInjectionFragment = HackInjectionFragment()
        // Must run before the presenter is used a few lines below, or gameTimersPresenter stays
        // null and the timers silently do nothing.
        SportsbookApplication.get(context).androidInjector().inject(hackInjectionFragment)

        view.findViewById<View>(R.id.exit_screen).setOnClickListener {
            onExit()
        }

        //Title component properties
        serverTime = view.findViewById(R.id.server_time)
        gameTime = view.findViewById(R.id.game_time)
        sessionTime = view.findViewById(R.id.session_time)
        headerView = view.findViewById(R.id.title_bar_view)
        // Registers this view as the presenter's target for the update* callbacks.
        hackInjectionFragment.gameTimersPresenter?.onCreate(this)

        //Webview properties
        webview = view.findViewById(R.id.web_view)
        webview.setOnTouchListener { _, _ ->
            RNCasinoGameViewModule.usecase.logGameTouch(ON_TOUCH_EVENT)
            // Returning false only logs the touch and lets the event continue to the page.
            false
        }

        webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Once onHideVelveTecModal has set the flag, every later page load gets the
                // geo-validation event again.
                if (isGeoValidationDone) {
                    onHideVelveTecModal()
                }
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Close casino view if close url intercepted
                if (request?.url.toString() == "http://www.igt.com/"
                    || urlIndicatesClose(request?.url.toString())
                ) {
                    // onExit touches views, so it is posted to the main thread instead of run on
                    // this background thread.
                    if (exitPosted.compareAndSet(false, true)) {
                        timerHandler.post { onExit() }
                    }
                }
                // The request is only observed. The response is left to the default handling.
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Handle airbridge links
                return if (request?.url?.scheme?.contains("airbridge") == true) {
                    // do nothing.
                    true
                }
                // Handle normal close url signal
                else if (request?.url?.toString()?.contains("://close") == true) {
                    // Called directly because this callback runs on the UI thread.
                    onExit()
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        webview.setupParameters()

        // Page scripts call these by the global names "AndroidWrapper" and "Android". The first
        // bridge forwards to this view's Listener methods.
        webview.addJavascriptInterface(
            RNCasinoGameWebJSBridge(this),
            "AndroidWrapper"
        )

        webview.addJavascriptInterface(
            RNCasinoAndroidJSBridge(context),
            "Android"
        )

        // Passes CasinoUrl.url, or an empty string when it is null. It re-posts itself every 1000
        // ms until onPause or onExit removes it.
        updateTextTask = object : Runnable {
            override fun run() {
                hackInjectionFragment.gameTimersPresenter?.onUserSessionTimeChanged(CasinoUrl.url.orEmpty())
                hackInjectionFragment.gameTimersPresenter?.onServerTimeChanged(CasinoUrl.url.orEmpty())
                timerHandler.postDelayed(this, 1000)
            }
        }

        webview.requestFocus()

        // Posted so it runs after layout, when a window token is available.
        webview.post {
            hideKeyboard()
        }

        webview.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Acting only on key-up handles each back press once. The matching key-down
                // returns false.
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webview.canGoBack()) {
                        webview.goBack()
                    } else {
                        // At the start of history the page decides what back means, through its
                        // onBackPressed event.
                        triggerBackPromptDialog()
                    }
                    return true
                }
                return false
            }
        })

        // The flag starts false, so this call marks the view visible and starts the timer at once.
        onResume()
    }

    //Sets height of the game header
    private fun changeHeaderHeight(height: Int) {
        // Both the layout params and the current bounds are set, so the header and WebView move
        // before the next layout pass. With height 0 the header collapses and the WebView top
        // becomes 0.
        val params = headerView.layoutParams
        params.height = height
        headerView.layoutParams = params
        headerView.bottom = height
        webview.top = height
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    private fun triggerBackPromptDialog() {
        Handler(Looper.getMainLooper()).post {
            webview.loadUrl("javascript:window.dispatchEvent(new CustomEvent('onBackPressed'))")
        }
    }

    private fun triggerDailyChancesTimerUpdate() {
        Handler(Looper.getMainLooper()).post {
            // Posts a BACK_TO_FOREGROUND message to the page each time onResume makes the view
            // visible.
            webview.loadUrl(
                "javascript:(function wrprF() {window.postMessage({'type': 'BACK_TO_FOREGROUND'}, '*')} )()"
            )
        }
    }

    private var isGeoValidationDone = false

    /**
     * Matches on the lowercased URL and returns false when there is no host or path. For example,
     * a path with "Main.do" becomes "main.do" and matches. A reward-machine exit path also records
     * redirectUrl.
     */
    private fun urlIndicatesClose(urlString: String?): Boolean {
        if (urlString == null) return false
        val url = UrlObject.parse(urlString.lowercase(Locale.getDefault()))
        url.hostComponent ?: return false
        val path = url.pathComponent ?: return false

        if (path.contains("ga-closegame", true) || path.contains("main.do", true)) {
            return true
        }
        if (path.contains("reward-machine-exit-screen")) {
            redirectUrl = urlString
            return true
        }
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        webview.requestFocus()
    }

    /**
     * A non-blank URL is opened in the sportsbook web view and replaces the current route. A blank
     * or null URL exits the game on the main thread.
     */
    override fun onCloseGame(url: String?) {
        if (!url.isNullOrBlank()) {
            onOpenSBKWebRequested(url, true)
        } else {
            timerHandler.post { onExit() }
        }
    }

    override fun onDepositRequested() {
        RNCasinoGameViewModule.usecase.depositRequested()
    }

    /**
     * React is told first, then the bus events are posted. Nulling the presenter makes later timer
     * calls no-ops, and destroy is posted so it runs after the current callback. The lobby then
     * loads any recorded redirect and is told the game closed.
     */
    override fun onExit() {
        onDispatchToReact(mapOf("type" to "casino-game/bridge/to-react/onExit").toWritableMap())
        hackInjectionFragment.bus?.post(CloseGamePopup)
        hackInjectionFragment.bus?.post(OnRefreshContent)
        hackInjectionFragment.bus?.post(CloseGameTimer)
        hackInjectionFragment.gameTimersPresenter?.noLongerVisible(this)
        hackInjectionFragment.gameTimersPresenter = null
        timerHandler.post {
            webview.destroy()
        }
        timerHandler.removeCallbacks(updateTextTask)

        if (redirectUrl.isNotEmpty()) {
            RNCasinoLobbyViewModule.usecase.loadUrl(redirectUrl)
        }
        RNCasinoLobbyViewModule.usecase.onCasinoGameExit()
    }

    /**
     * The quick-launch flag cookie is scoped to the URI's host. Putting both steps in one posted
     * block keeps the cookie ahead of the load.
     */
    override fun onGameLaunch(uri: String) {
        // This is to make sure the cookie setting
        // occurs before the webview load
        timerHandler.post {
            CookieManager.getInstance().setCookie(
                uri,
                cookieFor(
                    key = "x-is-quick-launch",
                    value = CasinoQuickLaunch.isQuickLaunched.toString(),
                    domain = URI(uri).host.orEmpty()
                ).toString()
            )
            webview.loadUrl(uri)
        }
    }

    override fun updateGameUrl(gameUrl: String) {
        webview.post { webview.loadUrl(gameUrl) }
    }

    override fun onVelveTecTokenUpdated() {
        Handler(Looper.getMainLooper()).post {
            webview.evaluateJavascript(
                "javascript:" +
                        "window.dispatchEvent(new CustomEvent('geolocationTokenUpdated'))"
            ) {}
        }
    }

    /**
     * A missing key yields an empty string.
     */
    override fun onGetWebResource(key: String): String {
        return sharedPreferences.getString(key, "").orEmpty()
    }

    override fun onHideVelveTecModal() {
        // The flag is set before the event is sent, so pages that finish loading later also
        // receive it.
        isGeoValidationDone = true
        Handler(Looper.getMainLooper()).post {
            webview.evaluateJavascript(
                "javascript:" +
                        "window.dispatchEvent(new CustomEvent('sportsbookGeoValidationDone'))"
            ) {}
        }
    }

    override fun onHideHeader() {
        changeHeaderHeight(0)
    }

    override fun onLobbyRPRefreshRequested() {
        RNCasinoLobbyViewModule.usecase.onRecentlyPlayedRefreshRequested()
    }

    override fun onOpenSBKWebRequested(url: String, shouldReplaceRoute: Boolean) {
        sendToRN(
            action = ToReactActions.actionForSbkWebView(
                url,
                shouldReplaceRoute
            )
        )
    }

    override fun onPause() {
        if (isCasinoGameViewVisible) {
            isCasinoGameViewVisible = false
            hackInjectionFragment.gameTimersPresenter?.noLongerVisible(this)
            timerHandler.removeCallbacks(updateTextTask)
        }
    }

    override fun onReloadGame() {
        // Uses the WebView's own handler, so the reload runs on its thread.
        webview.handler.post {
            webview.reload()
        }
    }

    override fun onResume() {
        if (!isCasinoGameViewVisible) {
            isCasinoGameViewVisible = true
            hackInjectionFragment.gameTimersPresenter?.becomeVisible(this)
            timerHandler.post(updateTextTask)
            triggerDailyChancesTimerUpdate()
        }
    }

    override fun onSetWebResource(key: String, value: String) {
        // apply() commits asynchronously, so a read right after still sees the new value in
        // memory.
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun onShowHeader() {
        changeHeaderHeight(
            resources.getDimension(R.dimen.game_popup_overlap_height).toInt()
        )
    }

    /**
     * The result's type and invalidated values are placed inside double-quoted JavaScript strings
     * in the dispatched event detail.
     */
    override fun sendVelveTecInvalidation(result: VelveTecResult) {
        webview.post {
            val invalidMessage = """
            javascript:(function(){
                window.dispatchEvent(
                  new CustomEvent("geolocationResult", {
                    detail: {
                      type: "${result.type.value}",
                      payload: { invalidated: "${result.payload.invalidated}" }
                    }
                  })
                );
            })()
        """
            webview.loadUrl(invalidMessage)
        }
    }

    override fun sendToRN(action: Map<String, Any?>) {
        onDispatchToReact.invoke(action.toWritableMap())
    }

    /**
     * Only sets the flag. Setting true before onResume makes onResume skip starting the timers,
     * and setting false lets the next onResume start them.
     */
    fun setCasinoGameViewVisible(isVisible: Boolean) {
        isCasinoGameViewVisible = isVisible
    }

    /**
     * Each cookie is set for its own URL, with its key, value and domain built by cookieFor.
     */
    override fun setCookies(cookies: Array<SimpleCookie>) {
        cookies.forEach {
            CookieManager.getInstance().setCookie(
                it.url,
                cookieFor(
                    key = it.key,
                    value = it.value,
                    domain = it.domain
                ).toString()
            )
        }
    }

    /**
     * Stores global state that onGameLaunch's cookie and the timer task read later.
     */
    override fun setQuickLaunch(envUrl: String) {
        CasinoQuickLaunch.isQuickLaunched = true
        CasinoUrl.url = envUrl
    }

    /**
     * The three parts go through the shared time format, then into the game-time label.
     */
    override fun updateGameSessionTime(hours: Long, minutes: Long, seconds: Long) {
        val formattedTime = resources.getString(R.string.game_popup_time_format, hours, minutes, seconds)
        gameTime.text = context.getString(
            R.string.game_popup_game_time_format, formattedTime
        )
    }

    /**
     * Annotated to receive bus events on the main thread, since it writes to a TextView.
     */
    @Subscribe(thread = ThreadType.Main)
    override fun updateServerTime(timeLabel: String) {
        serverTime.text = context.getString(
            R.string.game_popup_current_time_format, timeLabel
        )
    }

    override fun updateUserSessionTime(hours: Long, minutes: Long, seconds: Long) {
        val formattedTime = resources.getString(R.string.game_popup_time_format, hours, minutes, seconds)
        sessionTime.text = context.getString(
            R.string.game_popup_session_time_format,
            formattedTime
        )
    }

    companion object
}
