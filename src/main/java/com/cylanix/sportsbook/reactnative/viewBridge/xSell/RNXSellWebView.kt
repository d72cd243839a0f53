/*
 * Hosts a BridgeWebView inside a React Native view and relays messages both ways: page messages
 * arrive in handlePostMessage and go to React through sendToRN, while React actions reach the page
 * through sendToWebView. Setters called from React keep the launch URL, the cookie list and the
 * debug flag, and each change that acts reloads the page through updateWebViewUrl with the whole
 * cookie list. On API 26 and later a wrapping chrome client moves the page's fullscreen view into
 * the activity's decor view, hides the status bar, unlocks rotation and reports each switch to
 * React. Calls into the web view are posted to its message queue.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.xSell

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.facebook.react.uimanager.ThemedReactContext
import com.cylanix.android.core.Log
import com.cylanix.bridgewebview.model.BridgeModel
import com.cylanix.bridgewebview.webview.BridgeWebView
import com.cylanix.bridgewebview.webview.Cookie
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.reactnative.viewBridge.casino.Callback
import com.cylanix.sportsbook.reactnative.viewBridge.casino.pushEventToRN
import com.cylanix.sportsbook.reactnative.viewBridge.casino.toWritableMap
import java.net.URI

/**
 * Facades the web view
 */
class RNXSellWebView(context: ThemedReactContext) : LinearLayout(context) {

    /**
     * The page's fullscreen view while it is attached to the decor view; non-null means fullscreen
     * is on.
     */
    private var fullscreenView: View? = null
    /**
     * Told once when the fullscreen view is hidden, then cleared so it is never called twice.
     */
    private var fullscreenCustomViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * Every message to React goes through sendToRN into this emitter.
     */
    private val onDispatchToReact = pushEventToRN("onDispatchToReact")
    /**
     * Inflated with attachToRoot true, so inflate returns this layout and findViewById searches
     * within it.
     */
    private val webView: BridgeWebView = (LayoutInflater
        .from(context)
        .inflate(R.layout.xsell_webview, this, true)
        .findViewById(R.id.webview))

    /**
     * Loaded in place of launchUrl once the debug view is switched on.
     */
    private val htmlPath = "file:///android_res/raw/index.html"

    // State properties
    private var launchUrl: String = ""
    /**
     * Grows with each cookie setter; every load sends the full list.
     */
    private var cookies: MutableList<Cookie> = mutableListOf()
    /**
     * Once true, setLaunchUrl ignores new URLs.
     */
    private var showDebugView: Boolean = false

    init {
        configureWebView(context)
    }

    private fun configureWebView(context: ThemedReactContext) {
        // Without an Activity base context or a FrameLayout decor the method returns here, so the
        // posted injector, header and callback setup below is skipped too.
        val activity = context.baseContext as? Activity ?: return
        val decor = activity.window.decorView as? FrameLayout ?: return
        val insetsController = WindowCompat.getInsetsController(activity.window, decor)

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            webView.apply {
                this.webChromeClient = object :
                    RNXSellWebChromeClient(webView.webChromeClient ?: WebChromeClient()) {
                    override fun onHideCustomView() {
                        // Undoes onShowCustomView in turn: bars back, view detached, web view
                        // shown, callback told, orientation freed, React told false.
                        insetsController?.show(WindowInsetsCompat.Type.statusBars())

                        decor.removeView(fullscreenView)
                        fullscreenView = null

                        webView.visibility = VISIBLE
                        fullscreenCustomViewCallback?.onCustomViewHidden()
                        fullscreenCustomViewCallback = null

                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        sendFullscreenChangeToRN(mapOf("isFullscreen" to false))
                    }

                    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                        // A second show request while fullscreen hides the current view instead;
                        // the new view and callback are dropped.
                        if (fullscreenView != null) {
                            onHideCustomView()
                            return
                        }
                        fullscreenCustomViewCallback = callback

                        // Status bars reappear briefly on a swipe while hidden.
                        insetsController?.systemBarsBehavior =
                            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        insetsController?.hide(WindowInsetsCompat.Type.statusBars())

                        fullscreenView = view
                        // The custom view fills the whole window.
                        decor.addView(fullscreenView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                        // INVISIBLE keeps the web view's layout space so nothing shifts while the
                        // custom view is on top.
                        webView.visibility = INVISIBLE
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        sendFullscreenChangeToRN(mapOf("isFullscreen" to true))
                    }
                }
            }
        }

        // Runs later on the web view's queue rather than during construction.
        webView.post {
            webView.apply {
                // The script calls dispatch only when the mediatorChannels global is defined, so
                // injection before the page sets it up does nothing.
                this.setInjector("typeof mediatorChannels !== \"undefined\" && mediatorChannels.ios.dispatch(%s);")
                this.setHeaders(mapOf("x-clientapp" to "android-xSell"))
                this.setInterfaceCallback(this@RNXSellWebView::handlePostMessage)
            }
        }
    }

    // Handle postMessages from the WebView
    internal fun handlePostMessage(model: BridgeModel) {
        // A model with a null payload yields a map holding only the type.
        var message: Map<String, Any> = mapOf("type" to model.type)
        model.payload?.let {
            message = message.plus("payload" to it)
        }

        sendToRN(message)
    }

    /**
     * For example {"isFullscreen": true} is wrapped with the fullscreen-change type before going
     * to React.
     */
    private fun sendFullscreenChangeToRN(payload: Map<String, Boolean>) {
        val message = mapOf(
            "type" to "x-sell/bridge/to-react/onFullscreenChange",
            "payload" to payload
        )
        sendToRN(message)

    }

    fun sendToRN(action: Map<String, Any>) {
        onDispatchToReact(action.toWritableMap())
    }

    /**
     * A missing type becomes the text "null" through toString; a missing payload becomes an empty
     * map.
     */
    fun sendToWebView(action: Map<String, Any>) {
        val message = BridgeModel(
            type = action["type"].toString(),
            payload = action["payload"] as Map<String, Any>? ?: emptyMap()
        )

        webView.post {
            webView.inject(model = message)
        }
    }

    fun setCookieForUri(cookieName: String, newCookieValue: String) {
        // Only an empty value is skipped; a value of spaces is still set.
        if (newCookieValue.length > 0) {
            val apiDomain: String? = try {
                    val uri = URI(launchUrl)
                    uri.host
                } catch (e: Exception) {
                    Log.warning("setCookieForUri","Failed when setting $cookieName cookie on make URI due to $e")
                    null
                }

            // The parent domain comes from launchUrl's host; an unparseable URL or a null host
            // falls back to the default domain.
            val domain = apiDomain?.let {
                if (apiDomain.contains("fndl.dev")) {
                    ".fndl.dev"
                } else {
                    ".cylanix.com"
                }
            } ?: ".cylanix.com"

            val cookie = Cookie(cookieName, newCookieValue, domain)
            cookies.add(cookie)
            try {
                updateWebViewUrl(launchUrl, cookies)
            } catch (e: Exception) {
                Log.warning("setCookieForUri","Failed to set $cookieName cookie due to $e")

                // If the reload throws, the cookie is taken out again and the page reloaded
                // without it.
                cookies.remove(cookie)
                updateWebViewUrl(launchUrl, cookies)
            }
        }
    }

    /**
     * Reloads even when the value is empty; the cookie is always scoped to the dev domain.
     */
    fun setFrontendFDRCookie(newCookieValue: String) {
        if (newCookieValue.length > 0) {
            cookies.add(Cookie("frontend-fdm", newCookieValue, ".fndl.dev"))
        }
        updateWebViewUrl(launchUrl, cookies)
    }

    fun setLaunchUrl(newLaunchUrl: String) {
        // An unchanged URL is ignored, and while the debug view is on the new URL is not even
        // stored.
        if (newLaunchUrl != launchUrl) {
            if (!showDebugView) {
                launchUrl = newLaunchUrl
                updateWebViewUrl(launchUrl, cookies)
            }
        }

    }

    fun setShowDebugView(newShowDebugView: Boolean) {
        // Only switching on acts; switching off leaves the debug page loaded.
        if (newShowDebugView != showDebugView) {
            if (newShowDebugView) {
                showDebugView = newShowDebugView
                updateWebViewUrl(htmlPath, cookies)
            }
        }
    }

    fun updateWebViewUrl(url: String, cookies: List<Cookie>) {
        webView.post {
            webView.loadUrl(url, cookies)
        }
    }
}
