/*
 * Builds with Dagger the set of objects behind one CoreWebView, from the Context and the view
 * passed in. Every provider is @InstanceScope, so a component holding this module creates each
 * object once and hands the same one to every consumer. The config store, cookie use case and
 * plugin registry feed URL, cookie, auth, blocking, bridge and capability use cases, and most of
 * these meet in CoreWebViewModel. The view model then backs the coroutine scope, the message
 * bridge and the client handler, which feed the chrome client and the web view client built at the
 * end.
 */
package com.cylanix.coremodules.webview.di

import android.content.Context
import android.webkit.WebSettings

import androidx.core.view.doOnAttach
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.viewModelScope

import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreConfigUrlProvider
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.CoreWebViewChromeClient
import com.cylanix.coremodules.webview.CoreWebViewClient
import com.cylanix.coremodules.webview.CoreWebViewClientHandler
import com.cylanix.coremodules.webview.CoreWebViewModel
import com.cylanix.coremodules.webview.ICoreConfigUrlProvider
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.ICoreWebViewClientHandler
import com.cylanix.coremodules.webview.ICoreWebViewVisibilityHandler
import com.cylanix.coremodules.webview.IJSONCreator
import com.cylanix.coremodules.webview.IUrlParser
import com.cylanix.coremodules.webview.UrlParser
import com.cylanix.coremodules.webview.auth.AuthUseCase
import com.cylanix.coremodules.webview.auth.IAuthUseCase
import com.cylanix.coremodules.webview.bridge.BridgeUseCase
import com.cylanix.coremodules.webview.bridge.CoreWebViewBridge
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase
import com.cylanix.coremodules.webview.bridge.IntentFactory
import com.cylanix.coremodules.webview.bridge.MessageBridge
import com.cylanix.coremodules.webview.bridge.ShareSheetBridge
import com.cylanix.coremodules.webview.capabilities.CapabilitiesUseCase
import com.cylanix.coremodules.webview.capabilities.ICapabilitiesUseCase
import com.cylanix.coremodules.webview.config.CoreWebViewConfigStore
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore
import com.cylanix.coremodules.webview.cookies.CookieCombinerUseCase
import com.cylanix.coremodules.webview.cookies.CookieManagerWrapper
import com.cylanix.coremodules.webview.cookies.CookieUseCase
import com.cylanix.coremodules.webview.cookies.DateProvider
import com.cylanix.coremodules.webview.cookies.ICookieCombinerUseCase
import com.cylanix.coremodules.webview.cookies.ICookieManagerWrapper
import com.cylanix.coremodules.webview.cookies.ICookieUseCase
import com.cylanix.coremodules.webview.cookies.IDateProvider
import com.cylanix.coremodules.webview.coreconfigprovider.CoreConfigProvider
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider
import com.cylanix.coremodules.webview.injectedjs.IInjectedJavascriptUseCase
import com.cylanix.coremodules.webview.injectedjs.InjectedJavascriptUseCase
import com.cylanix.coremodules.webview.iwaproperties.IIWAPropertiesUseCase
import com.cylanix.coremodules.webview.iwaproperties.IWAPropertiesUseCase
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal
import com.cylanix.coremodules.webview.plugins.IWebViewPluginFunctionCallbacks
import com.cylanix.coremodules.webview.plugins.WebViewPluginFunctionCallbacks
import com.cylanix.coremodules.webview.urlblocking.IUrlBlockingUseCase
import com.cylanix.coremodules.webview.urlblocking.UrlBlockingUseCase
import com.cylanix.coremodules.webview.usecases.FileDownloadUseCase
import com.cylanix.coremodules.webview.usecases.IFileDownloadUseCase
import com.cylanix.coremodules.webview.useragent.IUserAgentUseCase
import com.cylanix.coremodules.webview.useragent.UserAgentUseCase
import com.cylanix.coremodules.webview.utils.AssetReader
import com.cylanix.coremodules.webview.utils.ExternalUrlPresenter
import com.cylanix.coremodules.webview.utils.IAssetReader
import com.cylanix.coremodules.webview.utils.ICoreWebViewActivityProviderInternal
import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter
import com.cylanix.coremodules.webview.utils.IRegexHelper
import com.cylanix.coremodules.webview.utils.RegexHelper

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope

/**
 * The constructor's context and webView are the module's own inputs; several providers read these
 * fields directly instead of taking them as parameters, so rebinding Context or ICoreWebView
 * elsewhere would not reach those calls.
 */
@Module
class InstanceModule(
    private val context: Context,
    private val webView: CoreWebView
) {
    /**
     * Resolved from the global CoreIoC container on first request instead of built from graph
     * dependencies, then cached for this component like every other binding here.
     */
    @InstanceScope
    @Provides
    fun providesCoreConfig(): ICoreConfig = CoreIoC.instance.resolve(ICoreConfig::class.java)

    @InstanceScope
    @Provides
    fun providesAssetReader(context: Context): IAssetReader = AssetReader(context)

    /**
     * Gets both the global CoreIoC container and this instance's config store, the same scoped
     * store that auth, URL blocking, bridge, injected JS and capabilities receive.
     */
    @InstanceScope
    @Provides
    fun providesCoreConfigProvider(coreWebViewConfigStore: ICoreWebViewConfigStore): ICoreConfigProvider =
        CoreConfigProvider(CoreIoC.instance, coreWebViewConfigStore)

    /**
     * Requesting this scope forces CoreWebViewModel to be built; coroutines launched in it live as
     * long as the view model store, not as long as this component.
     */
    @InstanceScope
    @Provides
    fun providesCoroutineScope(viewModel: CoreWebViewModel): CoroutineScope =
        viewModel.viewModelScope

    @InstanceScope
    @Provides
    fun providesIDateProvider(): IDateProvider = DateProvider()

    @InstanceScope
    @Provides
    fun providesICoreWebViewConfigStore(): ICoreWebViewConfigStore = CoreWebViewConfigStore()

    @InstanceScope
    @Provides
    fun providesCookieManagerWrapper(): ICookieManagerWrapper = CookieManagerWrapper()

    /**
     * This and the next binding both return the constructor's webView, so consumers of
     * ICoreWebView and ICoreWebViewVisibilityHandler, such as the chrome client that takes both,
     * hold one object.
     */
    @InstanceScope
    @Provides
    fun providesICoreWebView(): ICoreWebView = webView

    @InstanceScope
    @Provides
    fun providesWebViewVisibilityHandler(): ICoreWebViewVisibilityHandler = webView

    @InstanceScope
    @Provides
    fun providesCoreConfigUrlProvider(coreConfigProvider: ICoreConfigProvider): ICoreConfigUrlProvider =
        CoreConfigUrlProvider(coreConfigProvider)

    @InstanceScope
    @Provides
    fun providesUrlParser(
        coreConfigUrlProvider: ICoreConfigUrlProvider
    ): IUrlParser = UrlParser(coreConfigUrlProvider)

    /**
     * One cookie use case per instance is shared by the cookie combiner, auth, IWA properties and
     * the view model itself.
     */
    @InstanceScope
    @Provides
    fun providesCookieUseCase(
        coreConfigProvider: ICoreConfigProvider,
        cookieManagerWrapper: ICookieManagerWrapper,
        dateProvider: IDateProvider
    ): ICookieUseCase = CookieUseCase(coreConfigProvider, cookieManagerWrapper, dateProvider)

    @InstanceScope
    @Provides
    fun providesCookieCombinerUseCase(
        cookieUseCase: ICookieUseCase,
        registry: ICoreWebViewPluginRegistryInternal
    ): ICookieCombinerUseCase = CookieCombinerUseCase(cookieUseCase, registry)

    @InstanceScope
    @Provides
    fun providesAuthUseCase(
        cookieUseCase: ICookieUseCase,
        coreConfigProvider: ICoreConfigProvider,
        coreWebViewConfigStore: ICoreWebViewConfigStore
    ): IAuthUseCase = AuthUseCase(cookieUseCase, coreConfigProvider, coreWebViewConfigStore)

    @InstanceScope
    @Provides
    fun providesUserAgentUseCase(
        coreConfig: ICoreConfig
    ): IUserAgentUseCase {
        // The system default user agent is read once here and passed as a plain string, so
        // UserAgentUseCase keeps this value for the life of the component.
        val defaultUserAgent = WebSettings.getDefaultUserAgent(context)
        return UserAgentUseCase(defaultUserAgent, coreConfig)
    }

    @InstanceScope
    @Provides
    fun providesIRegexHelper(): IRegexHelper = RegexHelper()

    /**
     * Only the first three arguments come from the graph; webView and context are taken from the
     * module's fields.
     */
    @InstanceScope
    @Provides
    fun providesIUrlBlockingUseCase(
        coreWebViewConfigStore: ICoreWebViewConfigStore,
        regexHelper: IRegexHelper,
        pluginRegistryInternal: ICoreWebViewPluginRegistryInternal,
    ): IUrlBlockingUseCase = UrlBlockingUseCase(coreWebViewConfigStore, regexHelper, pluginRegistryInternal, webView, context)

    /**
     * The two Context parameters in this module, in providesAssetReader and
     * providesShareSheetBridge, resolve here to the constructor's context.
     */
    @InstanceScope
    @Provides
    fun providesContext(): Context = context

    @InstanceScope
    @Provides
    fun providesExternalUrlPresenter(): IExternalUrlPresenter = ExternalUrlPresenter(context)

    @InstanceScope
    @Provides
    fun providesFileDownloadUseCase(
        urlPresenter: IExternalUrlPresenter
    ): IFileDownloadUseCase = FileDownloadUseCase(urlPresenter)

    /**
     * IJSONCreator is not bound in this module, nor are the plugin registry and activity provider
     * used elsewhere here; SingletonComponent exposes all three.
     */
    @InstanceScope
    @Provides
    fun providesIWAPropertiesUseCase(
        cookieUseCase: ICookieUseCase,
        jsonCreator: IJSONCreator
    ): IIWAPropertiesUseCase = IWAPropertiesUseCase(cookieUseCase, jsonCreator)

    /**
     * The only consumer of these callbacks in this module is CoreWebViewModel, which receives them
     * through its factory.
     */
    @InstanceScope
    @Provides
    fun providesIPluginCallbacks(
        pluginRegistryInternal: ICoreWebViewPluginRegistryInternal
    ): IWebViewPluginFunctionCallbacks = WebViewPluginFunctionCallbacks(pluginRegistryInternal, webView)

    // The view model is built through a ViewModelProvider.Factory that captures the use cases.
    // Its store is cleared, which cancels viewModelScope, when the lifecycle owner of the screen
    // that shows the web view is destroyed.
    @InstanceScope
    @Provides
    fun providesCoreWebViewModel(
        urlParser: IUrlParser,
        cookieCombinerUseCase: ICookieCombinerUseCase,
        authUseCase: IAuthUseCase,
        userAgentUseCase: IUserAgentUseCase,
        iwaPropertiesUseCase: IIWAPropertiesUseCase,
        coreWebViewConfigStore: ICoreWebViewConfigStore,
        pluginCallbacks: IWebViewPluginFunctionCallbacks,
        cookieUseCase: ICookieUseCase,
        bridgeUseCase: IBridgeUseCase
    ): CoreWebViewModel = ViewModelProvider(ViewModelStore().also { store ->
        webView.doOnAttach { view ->
            view.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                // doOnAttach runs its block at once if the view is already attached, otherwise on
                // its next attach; if no view-tree lifecycle owner is found then, no observer is
                // added and this clear is not reached from here.
                override fun onDestroy(owner: LifecycleOwner) = store.clear()
            })
        }
    }, object : ViewModelProvider.Factory {
        // The cast holds only because the single get below asks for CoreWebViewModel::class.java;
        // create ignores modelClass and always builds that type.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CoreWebViewModel(
            urlParser,
            cookieCombinerUseCase,
            authUseCase,
            userAgentUseCase,
            iwaPropertiesUseCase,
            coreWebViewConfigStore,
            pluginCallbacks,
            cookieUseCase,
            bridgeUseCase
        ) as T
    })[CoreWebViewModel::class.java]

    /**
     * The view model, URL blocking, bridge and injected JS use cases meet in this handler, which
     * is the sole input of CoreWebViewClient below.
     */
    @InstanceScope
    @Provides
    fun providesCoreWebViewClientHandler(
        viewModel: CoreWebViewModel,
        urlBlockingUseCase: IUrlBlockingUseCase,
        bridgeUseCase: IBridgeUseCase,
        injectedJavascriptUseCase: IInjectedJavascriptUseCase
    ): ICoreWebViewClientHandler = CoreWebViewClientHandler(
        viewModel,
        urlBlockingUseCase,
        bridgeUseCase,
        injectedJavascriptUseCase
    )

    @InstanceScope
    @Provides
    fun providesCoreWebViewBridge(
        capabilitiesUseCase: ICapabilitiesUseCase
    ): CoreWebViewBridge = CoreWebViewBridge(capabilitiesUseCase)

    @InstanceScope
    @Provides
    fun providesIntentFactory(): IntentFactory = IntentFactory()

    /**
     * Gets the constructor's context through providesContext and the scoped IntentFactory from the
     * provider above.
     */
    @InstanceScope
    @Provides
    fun providesShareSheetBridge(
        context: Context,
        intentFactory: IntentFactory
    ): ShareSheetBridge = ShareSheetBridge(context, intentFactory)

    /**
     * The webView parameter shadows the module field, but it resolves through providesICoreWebView
     * to the same object.
     */
    @InstanceScope
    @Provides
    fun providesBridgeUseCase(
        pluginRegistry: ICoreWebViewPluginRegistryInternal,
        configStore: ICoreWebViewConfigStore,
        webView: ICoreWebView,
        assetReader: IAssetReader
    ): IBridgeUseCase = BridgeUseCase(pluginRegistry, configStore, webView, assetReader)

    /**
     * Because the chrome client needs this bridge, building the chrome client also builds the view
     * model and all its use cases.
     */
    @InstanceScope
    @Provides
    fun providesMessageBridge(
        viewModel: CoreWebViewModel
    ): MessageBridge = MessageBridge(viewModel)

    @InstanceScope
    @Provides
    fun providesInjectedJavascriptUseCase(
        configStore: ICoreWebViewConfigStore,
        registry: ICoreWebViewPluginRegistryInternal
    ): IInjectedJavascriptUseCase = InjectedJavascriptUseCase(configStore, registry)

    @InstanceScope
    @Provides
    fun providesWebViewChromeClient(
        coreWebViewActivityProvider: ICoreWebViewActivityProviderInternal,
        webViewVisibilityHandler: ICoreWebViewVisibilityHandler,
        messageBridge: MessageBridge,
        coreWebView: ICoreWebView
    ): CoreWebViewChromeClient = CoreWebViewChromeClient(
        coreWebViewActivityProvider,
        webViewVisibilityHandler,
        messageBridge,
        coreWebView
    )

    /**
     * Creating this client pulls in the whole handler chain: view model, URL blocking, bridge and
     * injected JS use cases.
     */
    @InstanceScope
    @Provides
    fun providesWebViewClient(
        coreWebViewClientHandler: ICoreWebViewClientHandler
    ): CoreWebViewClient = CoreWebViewClient(coreWebViewClientHandler)

    /**
     * Uses the same scoped plugin registry and config store as the bridge and injected JS use
     * cases, and feeds CoreWebViewBridge.
     */
    @InstanceScope
    @Provides
    fun providesCapabilitiesUseCase(
        pluginRegistry: ICoreWebViewPluginRegistryInternal,
        configStore: ICoreWebViewConfigStore
    ): ICapabilitiesUseCase = CapabilitiesUseCase(pluginRegistry, configStore)
}
