/*
 * Hosts a configurable WebView inside a FrameLayout and wires it to the rest of the data-viz
 * bridge. The constructor inflates and configures the inner web view, then creates a use case that
 * holds this view weakly. It attaches a chrome client and a web client that report back through
 * that use case. Setting config or source passes the value to the use case, which prepares cookies
 * and calls back into navigateToUrl, enableScroll, enableTouchInterception and setUserAgent. User
 * interaction goes out through callback. While the view is attached, it also sets window flags and
 * can lock the activity's orientation.
 */
package com.cylanix.sportsbook.reactnative.dataviz

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.ThemedReactContext
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.reactnative.dataviz.config.DataVizWebviewConfig
import com.cylanix.sportsbook.reactnative.dataviz.tools.ConfigurableWebView
import com.cylanix.sportsbook.reactnative.dataviz.tools.IConfigurableWebViewUserInteraction
import com.cylanix.sportsbook.reactnative.dataviz.tools.UserAgentFactory
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@SuppressLint("SetJavaScriptEnabled")
class DataVizWebview : FrameLayout {
    /**
     * Assigned only in initWebView from the inflated layout; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: ConfigurableWebView
    private val useCase: DataVizWebviewUseCase
    /**
     * While null, user-interaction, fullscreen and load-error events are dropped silently, because
     * every caller uses a safe call.
     */
    internal var callback: DataVizCallback? = null

    /**
     * Each assignment, including one to null or to the same value, is sent to the use case; if a
     * non-blank source is already set, the use case applies the cookies and navigates again.
     */
    var config: DataVizWebviewConfig? = null
        set(value) {
            field = value
            useCase.setConfig(field)
        }

    var source: String? = null
        set(value) {
            field = value
            useCase.setSource(field)
        }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        // Must run before the clients are attached below, since they are set on the lateinit
        // webView.
        initWebView()

        useCase =
            DataVizWebviewUseCase(
                WeakReference(this),
                CookieManager.getInstance(),
                UserAgentFactory(WebSettings.getDefaultUserAgent(context)),
            )

        // The window is looked up once, here; if no activity can be found at construction time,
        // the chrome client gets null instead of a reference.
        webView.webChromeClient =
            VizWebviewChromeClient(useCase, getWeakWindowRef(), WeakReference(this))

        webView.webViewClient = VizWebviewClient(useCase)
    }

    /**
     * Uses the context itself when it is an Activity; otherwise it uses the current activity of a
     * React context. Returns null when neither applies, and then every caller skips its window or
     * orientation work.
     */
    private fun getActivity(): Activity? {
        val activity: Activity? =
            context as? Activity
                ?: context as? AppCompatActivity
                ?: (context as? ThemedReactContext)?.currentActivity
                ?: (context as? ReactContext)?.currentActivity
        return activity
    }

    private fun getWeakWindowRef(): WeakReference<Window>? = getCurrentWindow()?.let { WeakReference(it) }

    private fun getCurrentWindow() = getActivity()?.window

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        View.inflate(context, R.layout.dataviz_webview, this)
        webView = findViewById<ConfigurableWebView>(R.id.webview)!!

        webView.settings.allowContentAccess = true
        webView.settings.allowFileAccess = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        isFocusableInTouchMode = true

        // This is a static switch, so it turns off remote debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)

        // Forwards the inner view's interaction signal to JS through callback.
        webView.setOnUserInteracted(object : IConfigurableWebViewUserInteraction {
            override fun onUserInteracted() {
                callback?.userInteracted()
            }
        })

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(webView, true)
    }

    fun enableScroll(enable: Boolean) {
        webView.scrollingEnabled = enable
    }

    fun enableTouchInterception(enable: Boolean) {
        webView.touchInterceptorEnabled = enable
    }

    /**
     * The load is launched on the main dispatcher, so it is safe to call from any thread. It runs
     * after the current main-thread work finishes, so a user agent set right after this call still
     * applies. By default no extra headers are sent.
     */
    fun navigateToUrl(
        url: String,
        additionalHeaders: Map<String, String> = mapOf(),
    ) {
        // WebView calls must run on the main thread
        MainScope().launch {
            webView.loadUrl(url, additionalHeaders)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // These flags go on the whole activity window, not just this view. FLAG_SECURE blocks
        // screenshots and display on non-secure screens while the view is attached.
        getCurrentWindow()?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onDetachedFromWindow() {
        // Clears both flags from the shared window on detach, even if something else set them.
        getCurrentWindow()?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Locks the activity to landscape when true and to portrait when false; it does nothing when
     * no activity is found.
     */
    fun requestOrientationChange(landscape: Boolean) {
        getActivity()?.apply {
            this.requestedOrientation =
                if (!landscape) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
        }
    }

    fun setUserAgent(userAgent: String) {
        webView.settings.userAgentString = userAgent
    }
}
