/*
 * Holds the web view's screen state. Once both config and source are set, a coroutine builds the
 * user agent, publishes the scroll and navigation-button settings, passes display options to the
 * IWA-properties use case, runs auth, installs cookies and finally publishes the parsed URL. Each
 * result goes out through a read-only StateFlow backed by a private MutableStateFlow. Page
 * callbacks arriving through ICoreWebViewModel go to the current config's lambdas, and page-load
 * and URL events also go to the plugin callbacks.
 */
package com.cylanix.coremodules.webview

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylanix.coremodules.webview.auth.IAuthUseCase
import com.cylanix.coremodules.webview.bridge.GenericMessageBridge
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore
import com.cylanix.coremodules.webview.cookies.ICookieCombinerUseCase
import com.cylanix.coremodules.webview.cookies.ICookieUseCase
import com.cylanix.coremodules.webview.iwaproperties.IIWAPropertiesUseCase
import com.cylanix.coremodules.webview.plugins.IWebViewPluginFunctionCallbacks
import com.cylanix.coremodules.webview.useragent.IUserAgentUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CoreWebViewModel(
    private val urlParser: IUrlParser,
    private val cookieCombiner: ICookieCombinerUseCase,
    private val authUseCase: IAuthUseCase,
    private val userAgentUseCase: IUserAgentUseCase,
    private val iwaPropertiesUseCase: IIWAPropertiesUseCase,
    private val coreWebViewConfigStore: ICoreWebViewConfigStore,
    private val pluginCallbacks: IWebViewPluginFunctionCallbacks,
    private val cookiesUseCase: ICookieUseCase,
    private val bridgeUseCase: IBridgeUseCase,
) : ViewModel(), ICoreWebViewModel {
    /**
     * Each assignment replaces the store's config, reruns processing and rebuilds the bridge
     * handler set. Assigning null empties the handler set and leaves earlier published values in
     * place.
     */
    var config: CoreWebViewConfig? = null
        set(newValue) {
            field = newValue
            processSourceAndConfig()
            transformMessageBridgeHandlers()
        }

    private var processSourceAndConfigJob: Job? = null

    /**
     * Unlike config, assigning source does not rebuild the bridge handlers.
     */
    var source: String? = null
        set(newValue) {
            field = newValue
            processSourceAndConfig()
        }

    /**
     * The store gets the config as soon as one exists, even while source is still null. The URL is
     * parsed before the launch, and any earlier job is cancelled so that only the latest run
     * finishes. A cancelled run stops at its next suspension point, so some of its earlier steps
     * may already have taken effect.
     */
    private fun processSourceAndConfig() {
        val checkedConfig = config ?: return
        coreWebViewConfigStore.config = checkedConfig

        val checkedSource = source ?: return

        val parsedUrl = urlParser.parseUrl(checkedSource)

        processSourceAndConfigJob?.cancel()
        processSourceAndConfigJob = viewModelScope.launch {
            // 1. Build a User Agent
            _userAgent.value = userAgentUseCase.buildUserAgent(checkedConfig.partialUserAgent)

            // 2. Handle scroll related configs
            _scrollEnabled.value = checkedConfig.scrollEnabled
            _showNavigationButtons.value = if (checkedConfig.showNavigationButtons) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // 3. Get IWA Properties and Handle Auth
            iwaPropertiesUseCase.handleProperties(
                checkedConfig.showHeader,
                checkedConfig.showFooter,
                checkedConfig.showDepositFooter,
                checkedConfig.preventNavigationToAccount,
                checkedConfig.depositHardRedirectEnabled,
                checkedConfig.postLoginRedirect,
                checkedConfig.onDepositSuccessRedirect
            )
            // Auth receives viewModelScope, not this job's scope, so work it launches there is not
            // cancelled when a newer run replaces this one.
            authUseCase.handleAuth(viewModelScope, checkedConfig.authMode)

            // 4. Add Cookies
            cookieCombiner.installCookies(
                checkedConfig.cookies,
                checkedConfig.cookiesWithOptions
            )

            // 5. Set the url
            _url.value = parsedUrl
        }
    }

    private val _url = MutableStateFlow<String?>(null)
    val url: StateFlow<String?> = _url.asStateFlow()

    private val _userAgent = MutableStateFlow<String?>(null)
    val userAgent: StateFlow<String?> = _userAgent.asStateFlow()

    private val _scrollEnabled = MutableStateFlow(true)
    val scrollEnabled: StateFlow<Boolean> = _scrollEnabled.asStateFlow()

    /**
     * Holds a View visibility constant, not a boolean. It is GONE until a config with
     * showNavigationButtons set to true makes it VISIBLE.
     */
    private val _showNavigationButtons = MutableStateFlow(View.GONE)
    val showNavigationButtons: StateFlow<Int> = _showNavigationButtons.asStateFlow()

    private val _canGoBack = MutableStateFlow(false)
    val canGoBack: StateFlow<Boolean> = _canGoBack.asStateFlow()

    private val _canGoForward = MutableStateFlow(false)
    val canGoForward: StateFlow<Boolean> = _canGoForward.asStateFlow()

    /**
     * A null config or a null name list yields an empty set. toSet drops only instances that
     * GenericMessageBridge's equals treats as equal.
     */
    private fun transformMessageBridgeHandlers() {
        _bridgeMessageHandlers.value = config
            ?.bridgeMessageHandlerNames
            ?.map { GenericMessageBridge(it, this) }
            ?.toSet() ?: setOf()
    }

    private val _bridgeMessageHandlers = MutableStateFlow<Set<GenericMessageBridge>>(setOf())
    val bridgeMessageHandlers: StateFlow<Set<GenericMessageBridge>> = _bridgeMessageHandlers.asStateFlow()

    /**
     * The cookies are read from the use case on every access and are not cached.
     */
    val cookies: Map<String, String>
        get() = cookiesUseCase.getCookies()

    override fun onLoadError(code: Int, message: String?) {
        // The error is silently dropped when there is no config or no onLoadError callback.
        config?.onLoadError?.invoke(code, message)
    }

    // region WebMessageBridge
    override fun onMessage(topic: String, method: String, payload: String?, extra: String?) {
        bridgeUseCase.onMessage(viewModelScope, topic, method, payload, extra)
    }

    override fun onPageLoadEvent(eventName: String, url: String) {
        config?.onPageLoadEvent?.invoke(eventName, url)
        // Plugin callbacks run even when config is null, after any config callback.
        pluginCallbacks.onPageLoadEvent(eventName, url)
    }

    override fun onUrlLoaded(url: String) {
        config?.onUrlLoaded?.invoke(url)
        pluginCallbacks.onUrlLoaded(url)
    }
    // endregion

    fun onUserInteracted() {
        authUseCase.onUserInteracted()
        config?.onUserInteracted?.invoke()
    }

    override fun updateNavigationButtons(canGoBack: Boolean, canGoForward: Boolean) {
        // These are two separate writes, so a collector of both flows can briefly see the new back
        // state alongside the old forward state.
        _canGoBack.value = canGoBack
        _canGoForward.value = canGoForward
    }
}
