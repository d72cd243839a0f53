/*
 * Supplies the object graph for one web view. Every provider is @InstanceScope, so one component
 * creates each object at most once and hands that same instance to every consumer. The module is
 * built from a WeakReference to the web view and a Context, and the providers re-expose both.
 * Navigation goes from AWWebViewClient and AWWebViewChromeClient into one MultiWebViewPolicy,
 * which wraps ten policies built from the use cases here, including a URL scheme handler fed by
 * the multibound set of IUrlSchemeModule. ConfigProvider, LoginFlowCompleteLock and the
 * process-wide CookieManager are state shared by several of these objects, while bindings not
 * created here, such as IAWSecureStorage and IDeviceWrapper, come through the LibraryComponent
 * dependency.
 */
package com.cylanix.android.awwebview.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.biometric.BiometricManager
import com.cylanix.android.awencryption.IEncryptionManager
import com.cylanix.android.awonfido.AWIxsafen
import com.cylanix.android.awonfido.AWIxsafenDocTypeParser
import com.cylanix.android.awonfido.AWIxsafenDocumentIssuingCountryParser
import com.cylanix.android.awonfido.AWIxsafenFaceCaptureTypeParser
import com.cylanix.android.awprove.ProveManager
import com.cylanix.android.awwebview.AWWebViewChromeClient
import com.cylanix.android.awwebview.AWWebViewClient
import com.cylanix.android.awwebview.AWWebViewUseCase
import com.cylanix.android.awwebview.ConfigProvider
import com.cylanix.android.awwebview.IAWWebView
import com.cylanix.android.awwebview.IAWWebViewUseCase
import com.cylanix.android.awwebview.IConfigProvider
import com.cylanix.android.awwebview.IIWAUseCase
import com.cylanix.android.awwebview.ITMXUseCase
import com.cylanix.android.awwebview.IWAUseCase
import com.cylanix.android.awwebview.TMXUseCase
import com.cylanix.android.awwebview.biometrics.AWBiometricManager
import com.cylanix.android.awwebview.biometrics.BiometricUseCase
import com.cylanix.android.awwebview.biometrics.IAWBiometricManager
import com.cylanix.android.awwebview.biometrics.IBiometricUseCase
import com.cylanix.android.awwebview.bridges.IBiometricToJavascriptBridge
import com.cylanix.coremodules.webview.usecases.FileDownloadUseCase
import com.cylanix.coremodules.webview.usecases.IFileDownloadUseCase
import com.cylanix.android.awwebview.filePicker.FilePickerUseCase
import com.cylanix.android.awwebview.filePicker.IFilePickerUseCase
import com.cylanix.android.awwebview.idscan.AWIxsafenUseCase
import com.cylanix.android.awwebview.idscan.IAWIxsafenUseCase
import com.cylanix.android.awwebview.login.ILoginFlowCompleteLock
import com.cylanix.android.awwebview.login.ILoginFlowUseCase
import com.cylanix.android.awwebview.login.LoginFlowCompleteLock
import com.cylanix.android.awwebview.login.LoginFlowUseCase
import com.cylanix.android.awwebview.policies.BalanceMayHaveChangedPolicy
import com.cylanix.android.awwebview.policies.CloseRequestPolicy
import com.cylanix.android.awwebview.policies.ErrorInterceptionPolicy
import com.cylanix.android.awwebview.policies.ExternalUrlPolicy
import com.cylanix.android.awwebview.policies.FilePickerPolicy
import com.cylanix.android.awwebview.policies.ForcePxRejectionPolicy
import com.cylanix.android.awwebview.policies.HandleUrlPolicy
import com.cylanix.android.awwebview.policies.IWebViewPolicy
import com.cylanix.android.awwebview.policies.LoginFlowPolicy
import com.cylanix.android.awwebview.policies.MultiWebViewPolicy
import com.cylanix.android.awwebview.policies.NavigationButtonsPolicy
import com.cylanix.android.awwebview.policies.UrlSchemePolicy
import com.cylanix.android.awwebview.prove.IProveUseCase
import com.cylanix.android.awwebview.prove.ProveUseCase
import com.cylanix.android.awwebview.securestorage.IAWSecureStorage
import com.cylanix.coremodules.webview.utils.ExternalUrlPresenter
import com.cylanix.android.awwebview.tools.IDeviceWrapper
import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter
import com.cylanix.android.awwebview.tools.IRandomNumberFactory
import com.cylanix.android.awwebview.tools.IUserAgentFactory
import com.cylanix.android.awwebview.tools.RandomNumberFactory
import com.cylanix.android.awwebview.tools.UserAgentFactory
import com.cylanix.android.awwebview.trustly.ILightboxActivityPresenter
import com.cylanix.android.awwebview.trustly.ITrustlyUseCase
import com.cylanix.android.awwebview.trustly.LightboxActivityPresenter
import com.cylanix.android.awwebview.trustly.TrustlyUseCase
import com.cylanix.android.awwebview.urlscheme.IUrlSchemeHandler
import com.cylanix.android.awwebview.urlscheme.IUrlSchemeModule
import com.cylanix.android.awwebview.urlscheme.PaymentsUrlSchemeModule
import com.cylanix.android.awwebview.urlscheme.UrlSchemeHandler
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import javax.inject.Named

/**
 * The constructor takes arguments, so Dagger cannot create this module by itself. The code that
 * builds InstanceComponent must pass an instance, and that instance fixes the web view and Context
 * for the whole graph.
 */
@Module
internal class InstanceModule constructor(
    private val webViewReference: WeakReference<IAWWebView>,
    private val context: Context
) {

    /**
     * One ProveManager per component, consumed by provideProvePrefillUseCase.
     */
    @Provides
    @InstanceScope
    fun provideProveManager(): ProveManager {
        return ProveManager()
    }

    /**
     * Takes the weak Context from providesWeakContext rather than the strong one.
     * CookieManager.getInstance() is the process-wide manager, so this use case and
     * AWWebViewUseCase work on one cookie store.
     */
    @Provides
    @InstanceScope
    fun provideProvePrefillUseCase(
        context: WeakReference<Context>,
        proveManager: ProveManager,
        configProvider: IConfigProvider
    ): IProveUseCase {
        return ProveUseCase(
            context = context,
            proveManager = proveManager,
            configProvider = configProvider,
            cookieManager = CookieManager.getInstance()
        )
    }

    /**
     * The encryption manager is the binding qualified as "bio-key-generator". The BiometricManager comes from
     * providesBiometricManager below.
     */
    @Provides
    @InstanceScope
    fun providesAWBiometricManager(
        bioManager: BiometricManager,
        configProvider: IConfigProvider,
        context: Context,
        @Named("bio-key-generator") encryptionManager: IEncryptionManager,
        secureStorage: IAWSecureStorage,
        webView: WeakReference<IAWWebView>
    ): IAWBiometricManager {
        // Runs the submitted work on the main thread
        val handler = Handler(Looper.getMainLooper())
        // handler.post queues the runnable even when execute is called on the main thread, so the
        // work never runs inline on the caller's stack.
        val executor = Executor { runnable -> handler.post(runnable) }
        // The web view reference is the same WeakReference the rest of the graph holds, and the
        // Context is the strong one kept by the module.
        return AWBiometricManager(
            executor = executor,
            biometricManager = bioManager,
            configProvider = configProvider,
            context = context,
            encryptionManager = encryptionManager,
            secureStorage = secureStorage,
            webView = webView
        )
    }

    /**
     * This one instance is also held by CloseRequestPolicy, NavigationButtonsPolicy and
     * ErrorInterceptionPolicy, so they all act through the same use case and cookie manager.
     */
    @Provides
    @InstanceScope
    fun providesAWWebViewUseCase(
        webView: WeakReference<IAWWebView>,
        configProvider: IConfigProvider,
        userAgentFactory: IUserAgentFactory
    ): IAWWebViewUseCase {
        return AWWebViewUseCase(
            webView,
            CookieManager.getInstance(),
            configProvider,
            userAgentFactory
        )
    }

    /**
     * The androidx BiometricManager built from the module's Context; providesAWBiometricManager
     * receives this instance.
     */
    @Provides
    @InstanceScope
    fun providesBiometricManager(
        context: Context
    ): BiometricManager {
        val biometricManager = BiometricManager.from(context)
        return biometricManager
    }

    /**
     * The ILoginFlowCompleteLock is the same scoped instance that LoginFlowUseCase receives, so
     * biometric handling and the login flow share one lock object. The bridge is the one built in
     * BridgeModule.
     */
    @Provides
    @InstanceScope
    fun providesBiometricUseCase(
        biometricManager: IAWBiometricManager,
        bridge: IBiometricToJavascriptBridge,
        secureStorage: IAWSecureStorage,
        deviceWrapper: IDeviceWrapper,
        loginFlowCompleteLock: ILoginFlowCompleteLock
    ): IBiometricUseCase {
        return BiometricUseCase(
            biometricManager,
            bridge,
            secureStorage,
            deviceWrapper,
            loginFlowCompleteLock
        )
    }

    /**
     * One ConfigProvider per component. Most use cases, the user agent factory and
     * ForcePxRejectionPolicy read this same instance, so they all see one configuration object.
     */
    @Provides
    @InstanceScope
    fun providesConfigProvider(): IConfigProvider {
        return ConfigProvider()
    }

    /**
     * Returns the Context given to the module constructor as a strong reference, unlike
     * providesWeakContext.
     */
    @Provides
    @InstanceScope
    fun providesContext(): Context {
        return context
    }

    @Provides
    @InstanceScope
    fun providesExternalUrlPresenter(
        context: Context
    ): IExternalUrlPresenter {
        return ExternalUrlPresenter(context)
    }

    /**
     * File downloads go through the same IExternalUrlPresenter instance that ExternalUrlPolicy
     * receives.
     */
    @Provides
    @InstanceScope
    fun providesFileDownloadUseCase(
        externalUrlPresenter: IExternalUrlPresenter
    ): IFileDownloadUseCase {
        return FileDownloadUseCase(externalUrlPresenter)
    }

    /**
     * The same IFilePickerUseCase is wrapped by FilePickerPolicy in providesMultiWebViewPolicy.
     */
    @Provides
    @InstanceScope
    fun providesFilePickerUseCase(
        context: Context,
        webView: WeakReference<IAWWebView>,
        deviceWrapper: IDeviceWrapper
    ): IFilePickerUseCase {
        return FilePickerUseCase(context, webView, deviceWrapper)
    }

    @Provides
    @InstanceScope
    fun providesIWAUseCase(
        webView: WeakReference<IAWWebView>
    ): IIWAUseCase {
        return IWAUseCase(webView)
    }

    @Provides
    @InstanceScope
    fun providesLightboxActivityPresenter(
        context: Context,
        webView: WeakReference<IAWWebView>
    ): ILightboxActivityPresenter {
        return LightboxActivityPresenter(context, webView)
    }

    /**
     * Both providesBiometricUseCase and providesLoginFlowUseCase take this one instance.
     */
    @Provides
    @InstanceScope
    fun providesLoginFlowCompleteLock(
        webView: WeakReference<IAWWebView>
    ): ILoginFlowCompleteLock {
        return LoginFlowCompleteLock(webView)
    }

    @Provides
    @InstanceScope
    fun providesLoginFlowUseCase(
        loginFlowCompleteLock: ILoginFlowCompleteLock,
        configProvider: IConfigProvider
    ): ILoginFlowUseCase {
        return LoginFlowUseCase(
            loginFlowCompleteLock,
            configProvider
        )
    }

    /**
     * Builds the policy list once per component. AWWebViewClient and AWWebViewChromeClient both
     * receive this same MultiWebViewPolicy, so they share the ten policy objects and any state
     * those hold.
     */
    @Provides
    @InstanceScope
    fun providesMultiWebViewPolicy(
        webView: WeakReference<IAWWebView>,
        webViewUseCase: IAWWebViewUseCase,
        filePickerUseCase: IFilePickerUseCase,
        loginFlowUseCase: ILoginFlowUseCase,
        externalUrlPresenter: IExternalUrlPresenter,
        configProvider: IConfigProvider,
        urlSchemeHandler: IUrlSchemeHandler
    ): MultiWebViewPolicy {
        // Ten policies are listed in a fixed order. Several take IAWWebViewUseCase or the
        // WeakReference rather than the view itself. UrlSchemePolicy pulls in the handler built
        // from the IUrlSchemeModule set, which in turn depends on TrustlyUseCase and
        // LightboxActivityPresenter.
        val policies: ArrayList<IWebViewPolicy> = arrayListOf(
            BalanceMayHaveChangedPolicy(
                webView
            ),
            CloseRequestPolicy(
                webViewUseCase
            ),
            NavigationButtonsPolicy(
                webViewUseCase
            ),
            HandleUrlPolicy(
                webView
            ),
            ExternalUrlPolicy(
                externalUrlPresenter,
                webView
            ),
            ErrorInterceptionPolicy(
                webViewUseCase
            ),
            FilePickerPolicy(
                filePickerUseCase
            ),
            ForcePxRejectionPolicy(
                webView,
                configProvider
            ),
            LoginFlowPolicy(loginFlowUseCase),
            UrlSchemePolicy(urlSchemeHandler)
        )

        return MultiWebViewPolicy(
            policies
        )
    }

    @Provides
    @InstanceScope
    fun providesIxsafenUseCase(
        context: Context,
        webView: WeakReference<IAWWebView>,
        configProvider: IConfigProvider
    ): IAWIxsafenUseCase {
        // The three parsers are new objects for each use case. The AWIxsafen object comes from its
        // instance.
        return AWIxsafenUseCase(
            context = context,
            webView = webView,
            ixsafen = AWIxsafen.instance,
            ixsafenDocumentTypeParser = AWIxsafenDocTypeParser(),
            ixsafenFaceCaptureTypeParser = AWIxsafenFaceCaptureTypeParser(),
            ixsafenDocumentIssuingCountryParser = AWIxsafenDocumentIssuingCountryParser(),
            configProvider = configProvider
        )
    }

    @Provides
    @InstanceScope
    @IntoSet
    fun providesPaymentsUrlSchemeModule(
        trustlyUseCase: ITrustlyUseCase,
        webView: WeakReference<IAWWebView>
    ): IUrlSchemeModule {
        return PaymentsUrlSchemeModule(trustlyUseCase, webView)
    }

    /**
     * The two numbers go to RandomNumberFactory unchanged; in this module,
     * providesUserAgentFactory is its consumer.
     */
    @Provides
    @InstanceScope
    fun providesRandomNumberFactory(): IRandomNumberFactory {
        return RandomNumberFactory(100000, 9999999)
    }

    @Provides
    @InstanceScope
    fun providesTmxUseCase(
        webView: WeakReference<IAWWebView>,
        context: Context,
        configProvider: IConfigProvider
    ): ITMXUseCase {
        return TMXUseCase(webView, context, configProvider)
    }

    /**
     * This use case and LightboxActivityPresenter share the same WeakReference. Navigation reaches
     * the use case through PaymentsUrlSchemeModule and the URL scheme handler.
     */
    @Provides
    @InstanceScope
    fun providesTrustlyUseCase(
        configProvider: IConfigProvider,
        activityPresenter: ILightboxActivityPresenter,
        webView: WeakReference<IAWWebView>
    ): ITrustlyUseCase {
        return TrustlyUseCase(
            configProvider,
            activityPresenter,
            webView
        )
    }

    @Provides
    @InstanceScope
    fun providesUrlSchemeHandler(
        modules: Set<@JvmSuppressWildcards IUrlSchemeModule>
    ): IUrlSchemeHandler {
        return UrlSchemeHandler(modules)
    }

    @Provides
    @InstanceScope
    fun providesUserAgentFactory(
        context: Context,
        configProvider: IConfigProvider,
        randomNumberFactory: IRandomNumberFactory
    ): IUserAgentFactory {
        // WebSettings.getDefaultUserAgent reads the system WebView's default user agent. Because
        // the provider is scoped, this happens once per component, the first time the factory is
        // needed.
        val defaultUserAgent = WebSettings.getDefaultUserAgent(context)
        return UserAgentFactory(
            defaultUserAgent = defaultUserAgent,
            configProvider = configProvider,
            randomNumberFactory = randomNumberFactory
        )
    }

    /**
     * A new WeakReference made once per component. In this module, only provideProvePrefillUseCase
     * takes it, while the other providers take the strong Context.
     */
    @Provides
    @InstanceScope
    fun providesWeakContext(): WeakReference<Context> {
        return WeakReference(context)
    }

    /**
     * Returns the exact reference the module was built with, so every holder sees null from get()
     * at the same moment once the view has been collected.
     */
    @Provides
    @InstanceScope
    fun providesWebView(): WeakReference<IAWWebView> {
        return webViewReference
    }

    @Provides
    @InstanceScope
    fun providesWebViewChromeClient(policy: MultiWebViewPolicy): AWWebViewChromeClient {
        return AWWebViewChromeClient(policy)
    }

    @Provides
    @InstanceScope
    fun providesWebViewClient(policy: MultiWebViewPolicy): AWWebViewClient {
        return AWWebViewClient(policy)
    }
}
