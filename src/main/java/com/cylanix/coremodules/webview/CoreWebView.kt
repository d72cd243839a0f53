/*
 * Hosts a configurable WebView with a back/forward button bar and keeps both in step with a view
 * model. The constructor runs in a fixed order: it injects dependencies, inflates the layout,
 * configures the WebView and its JavaScript bridges, and then starts coroutines on the injected
 * scope. Those coroutines copy view model state into the views: the URL, user agent, scrolling,
 * bar visibility, button enablement and the set of message bridges. The source, config and cookies
 * properties read from or write to the view model. While an instance is attached to a window, it
 * is listed in a shared map keyed by its UUID.
 */
package com.cylanix.coremodules.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.findFragment
import com.cylanix.coremodules.webview.bridge.CoreWebViewBridge
import com.cylanix.coremodules.webview.bridge.GenericMessageBridge
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase
import com.cylanix.coremodules.webview.bridge.MessageBridge
import com.cylanix.coremodules.webview.bridge.ShareSheetBridge
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.webview.di.DaggerInstanceComponent
import com.cylanix.coremodules.webview.di.InstanceModule
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.usecases.IFileDownloadUseCase
import com.cylanix.coremodules.webview.utils.CoreWebViewActivityProvider
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
class CoreWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ICoreWebView, ICoreWebViewVisibilityHandler {

    /**
     * Random per instance; its string form is this view's key in viewUUIDCache.
     */
    private val viewUUID = UUID.randomUUID()

    @Inject
    @set:JvmSynthetic
    internal lateinit var bridgeUseCase: IBridgeUseCase

    @Inject
    @set:JvmSynthetic
    internal lateinit var coreWebViewBridge: CoreWebViewBridge

    @Inject
    @set:JvmSynthetic
    internal lateinit var coroutineScope: CoroutineScope

    @Inject
    @set:JvmSynthetic
    internal lateinit var fileDownloadUseCase: IFileDownloadUseCase

    @Inject
    @set:JvmSynthetic
    internal lateinit var messageBridge: MessageBridge

    @Inject
    @set:JvmSynthetic
    internal lateinit var shareSheetBridge: ShareSheetBridge

    @Inject
    @set:JvmSynthetic
    internal lateinit var viewModel: CoreWebViewModel

    @Inject
    @set:JvmSynthetic
    internal lateinit var webViewChromeClient: CoreWebViewChromeClient

    @Inject
    @set:JvmSynthetic
    internal lateinit var webViewClient: CoreWebViewClient

    /**
     * Remembers the last registered set so the next emission can unregister exactly those
     * namespaces.
     */
    @JvmSynthetic
    internal var currentBridgeMessageHandlers : Set<GenericMessageBridge> = setOf()

    internal val webView: ConfigurableWebView
    internal val navBar: ConstraintLayout
    internal val backButton: Button
    internal val forwardButton: Button

    init {
        // Must run first, because every lateinit field below is read later in this block and would
        // throw if unset.
        DaggerInstanceComponent.builder()
            .singletonComponent(CoreWebViewPluginRegistry.singletonComponent)
            .instanceModule(InstanceModule(context, this))
            .build()
            .inject(this)

        // Inflation must precede the lookups, and each !! throws if the layout lacks that id.
        inflate(context, R.layout.corewebview, this)
        CoreWebViewActivityProvider.internalInstance.setContext(context)

        webView = findViewById<ConfigurableWebView>(R.id.webview)!!
        navBar = findViewById<ConstraintLayout>(R.id.button_bar)!!
        backButton = findViewById<Button>(R.id.back_button)!!
        forwardButton = findViewById<Button>(R.id.fwd_button)!!

        with(webView) {
            with(settings) {
                allowContentAccess = true
                allowFileAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                loadsImagesAutomatically = true
            }

            // Qualified, so it applies to the outer FrameLayout rather than the WebView.
            this@CoreWebView.isFocusableInTouchMode = true
            webChromeClient = webViewChromeClient
            // Qualified because inside with(webView) the bare name would resolve to the WebView's
            // own webViewClient property.
            webViewClient = this@CoreWebView.webViewClient
            setDownloadListener(fileDownloadUseCase::onDownloadStart)

            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN counts, so one gesture reports one interaction however many
                    // move events follow.
                    viewModel.onUserInteracted()
                }
                // Returning false leaves the event unconsumed, so the WebView still scrolls and
                // handles taps.
                return@setOnTouchListener false
            }

            // Each bridge is exposed to page JavaScript under its own namespace, and Android
            // applies new interfaces from the next page load.
            addJavascriptInterface(messageBridge, messageBridge.namespace)
            addJavascriptInterface(coreWebViewBridge, coreWebViewBridge.namespace)
            addJavascriptInterface(shareSheetBridge, shareSheetBridge.namespace)
        }

        // Load only URLs that differ from the one currently shown
        viewModel.url.filterNotNull()
            .filterNot { url -> url == webView.url }
            .onEach { url -> webView.loadUrl(url) }
            .launchIn(coroutineScope)

        coroutineScope.launch {
            // A null user agent is skipped, so the previously set string stays in effect.
            viewModel.userAgent.collect { userAgent ->
                if (userAgent != null) {
                    webView.settings.userAgentString = userAgent
                }
            }
        }

        coroutineScope.launch { viewModel.scrollEnabled.collect { webView.scrollEnabled = it } }
        // The flow's values are assigned straight to View.visibility, so they are visibility
        // constants rather than booleans.
        coroutineScope.launch { viewModel.showNavigationButtons.collect { navBar.visibility = it } }
        coroutineScope.launch { viewModel.canGoBack.collect { backButton.isEnabled = it } }
        coroutineScope.launch { viewModel.canGoForward.collect { forwardButton.isEnabled = it } }
        // Old namespaces are removed before the new set is added, so a dropped handler becomes
        // unreachable. A handler present in both sets is removed and then added back.
        coroutineScope.launch { viewModel.bridgeMessageHandlers.collect { newHandlers ->
            currentBridgeMessageHandlers
                .forEach(::removeGenericMessageBridgeJSInterface)
            currentBridgeMessageHandlers = newHandlers
            currentBridgeMessageHandlers.forEach(::addGenericMessageBridgeJSInterface)
        } }

        backButton.setOnClickListener { webView.goBack() }
        forwardButton.setOnClickListener { webView.goForward() }
    }

    @JvmSynthetic
    internal fun addGenericMessageBridgeJSInterface(messageBridge: GenericMessageBridge) =
        webView.addJavascriptInterface(messageBridge, messageBridge.namespace)

    @JvmSynthetic
    internal fun removeGenericMessageBridgeJSInterface(messageBridge: GenericMessageBridge) =
        webView.removeJavascriptInterface(messageBridge.namespace)

    override var source: String?
        get() = viewModel.source
        set(value) {
            viewModel.source = value
        }

    override var config: CoreWebViewConfig?
        get() = viewModel.config
        set(value) {
            viewModel.config = value
        }

    /**
     * Null is treated as false, and only the WebView is toggled while the button bar is left
     * untouched.
     */
    override fun setVisible(isVisible: Boolean?) {
        if (isVisible == true) {
            webView.isVisible = true
        } else {
            webView.isVisible = false
        }
    }

    override val cookies: Map<String, String>
        get() = viewModel.cookies

    override fun executeJavascript(script: String) {
        // Runs on the injected scope's dispatcher rather than in the caller's frame. The null
        // callback discards the script's result.
        coroutineScope.launch {
            webView.evaluateJavascript(script, null)
        }
    }

    /**
     * Returns the fragment attached to the container view when one exists. If findFragment throws,
     * a new fragment is added to the activity with no container and a null tag, provided the
     * context is a FragmentActivity; otherwise it comes back unattached. commit() is asynchronous,
     * so the fragment may not be added yet when it is returned.
     */
    override val fragment: CoreWebViewFragment
        get() {
            val fragmentView: FragmentContainerView = findViewById<FragmentContainerView>(R.id.core_webview_fragment)!!

            return runCatching {
                fragmentView.findFragment<CoreWebViewFragment>() }.getOrElse {
                val newFrag = CoreWebViewFragment()
                val supportFragmentManager = (context as? FragmentActivity)?.supportFragmentManager
                supportFragmentManager?.beginTransaction()?.add(newFrag, null)?.commit()
                newFrag
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A weak reference, so the map alone does not keep a detached view alive.
        viewUUIDCache[viewUUID.toString()] = WeakReference(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the entry on detach keeps only attached views listed. Re-attaching restores the
        // entry under the same key.
        viewUUIDCache.remove(viewUUID.toString())
    }

    companion object {
        /**
         * Static and shared by all instances, and null unless set elsewhere.
         */
        var authProvider: IAuthProvider? = null

        /**
         * The synchronized wrapper serialises single calls, but iterating over it still needs a
         * lock on the map. LinkedHashMap keeps the insertion order.
         */
        val viewUUIDCache: MutableMap<String, WeakReference<ICoreWebView>> = Collections.synchronizedMap(LinkedHashMap())
    }
}
