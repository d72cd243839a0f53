/*
 * Wires the app's Dagger graph. Each @Provides method builds one dependency from the Application
 * given to the constructor and from whatever the graph passes in. Methods marked @Singleton yield
 * one instance per component, and unscoped ones build a new object on every injection. Most use
 * cases and presenters share the FutureEventBus or EventBus, the singleton stores, and one
 * KeyValueStore over the default shared preferences; the module builds that store itself and also
 * hands it straight to the two config use cases. The module also supplies OurRNHost, the React
 * Native host, which appends the app's own bridge packages to the autolinked ones.
 */
package com.cylanix.sportsbook.di

import android.app.Application
import android.webkit.CookieManager

import androidx.preference.PreferenceManager

import com.facebook.react.PackageList
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.cylanix.android.core.EventBus
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.realitycheck.client.IRealityCheck
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.crash.CrashReporter
import com.cylanix.sportsbook.activityresult.ActivityResultUseCase
import com.cylanix.sportsbook.analytics.IAnalyticsManager
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import com.cylanix.sportsbook.analytics.wrappers.SegmentWrapper
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher
import com.cylanix.sportsbook.appexperience.LaunchV2ExperienceUseCase
import com.cylanix.sportsbook.config.AppLifecycleObserver
import com.cylanix.sportsbook.config.AppStateProviderImpl
import com.cylanix.sportsbook.connectivity.NetworkUtilImp
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.config.StartingUrl
import com.cylanix.sportsbook.core.api.FDApiNetworkClient
import com.cylanix.sportsbook.core.connectivity.NetworkUtil
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.core.data.ProductStore
import com.cylanix.sportsbook.core.data.ProductStoreImpl
import com.cylanix.sportsbook.core.tools.IUrlDecoder
import com.cylanix.sportsbook.core.tools.UriParser
import com.cylanix.sportsbook.core.usecase.DeviceInfo
import com.cylanix.sportsbook.core.usecase.DeviceInfoImpl
import com.cylanix.sportsbook.core.usecase.GetAsyncValue
import com.cylanix.sportsbook.core.usecase.GetLocalConfigValue
import com.cylanix.sportsbook.core.usecase.GetRemoteConfigValue
import com.cylanix.sportsbook.core.usecase.UpdateLocalConfigUseCase
import com.cylanix.sportsbook.core.usecase.UpdateSharedPrefsWithConfigUseCase
import com.cylanix.sportsbook.data.StateStore
import com.cylanix.sportsbook.deeplinks.DeepLinkStateLess
import com.cylanix.sportsbook.deeplinks.IDeepLinkStateLess
import com.cylanix.sportsbook.deeplinks.appsflyer.AFDeeplinkListener
import com.cylanix.sportsbook.evreren.PXBridgePackage
import com.cylanix.sportsbook.flows.ProductAreaUseCase
import com.cylanix.sportsbook.flows.FDSessionManagingUseCase
import com.cylanix.sportsbook.flows.StateUseCase
import com.cylanix.sportsbook.location.bridge.LocationBridgePackage
import com.cylanix.sportsbook.nativestorage.NativeStoragePackage
import com.cylanix.sportsbook.navigator.INavigator
import com.cylanix.sportsbook.navigator.Navigator
import com.cylanix.sportsbook.packages.PackageHelper
import com.cylanix.sportsbook.packages.PackageHelperImpl
import com.cylanix.sportsbook.permissions.PermissionsHandler
import com.cylanix.sportsbook.pricing.PricingManagerBridgeModule
import com.cylanix.sportsbook.reactnative.analytics.NativeAmplitudePackage
import com.cylanix.sportsbook.reactnative.analytics.NativeAnalyticsPackage
import com.cylanix.sportsbook.reactnative.analytics.NativeDatadogRumPackage
import com.cylanix.sportsbook.reactnative.appexperience.AppExperiencePackage
import com.cylanix.sportsbook.reactnative.appstarttime.TimestampPackage
import com.cylanix.sportsbook.reactnative.biometrics.BiometricPackage
import com.cylanix.sportsbook.reactnative.clipboard.ClipboardPackage
import com.cylanix.sportsbook.reactnative.dataviz.DataVizWebviewPackage
import com.cylanix.sportsbook.reactnative.debug.DebugToolsPackage
import com.cylanix.sportsbook.reactnative.network.NetworkMonitoringPackage
import com.cylanix.sportsbook.reactnative.realitychecks.ReactNativeRealityChecksPackage
import com.cylanix.sportsbook.reactnative.salesforce.SalesforceBridgePackage
import com.cylanix.sportsbook.reactnative.securecontent.SecureContentPackage
import com.cylanix.sportsbook.reactnative.selectioncomponent.SelectionComponentPackage
import com.cylanix.sportsbook.reactnative.sharebet.ShareBetPackage
import com.cylanix.sportsbook.reactnative.sportsbookconfig.SportsbookConfigPackage
import com.cylanix.sportsbook.reactnative.threatmetrix.ThreatMetrixPackage
import com.cylanix.sportsbook.reactnative.umbridge.UMInitializerBridgeModule
import com.cylanix.sportsbook.reactnative.velvetec.VelveTecPackage
import com.cylanix.sportsbook.reactnative.viewBridge.NativeViewPackage
import com.cylanix.sportsbook.reality.IRealityCheckV2Presenter
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider
import com.cylanix.sportsbook.reality.RealityCheckV2Presenter
import com.cylanix.sportsbook.webview.bridge.WrapperWebBridgeUseCase
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManagerImp
import android.content.Context
import androidx.core.content.ContextCompat
import com.cylanix.security.EncryptionManager
import com.cylanix.security.SecureStorageProvider
import com.cylanix.security.di.EncryptionLibraryModule
import com.cylanix.sportsbook.autofill.AutoFillPresenterImp
import com.cylanix.sportsbook.autofill.AutoFillUseCase
import com.cylanix.sportsbook.core.config.AuthProvider
import com.cylanix.sportsbook.core.data.FDLicenseStore
import com.cylanix.sportsbook.core.data.FDLocationStore
import com.cylanix.sportsbook.core.data.FDSessionStore
import com.cylanix.sportsbook.core.location.LocationUseCase
import com.cylanix.sportsbook.core.tools.DateHelper
import com.cylanix.sportsbook.core.tools.DateHelperImpl
import com.cylanix.sportsbook.data.FDLicenseStoreImpl
import com.cylanix.sportsbook.data.FDLocationStoreImpl
import com.cylanix.sportsbook.data.FDSessionStoreImpl
import com.cylanix.sportsbook.data.LicenseNameStore
import com.cylanix.sportsbook.data.LicenseNameStoreImpl
import com.cylanix.sportsbook.biometric.BiometricPresenterImp
import com.cylanix.sportsbook.biometric.SportsbookBiometricCallBacks
import com.cylanix.sportsbook.biometric.SportsbookBiometricManager
import com.cylanix.sportsbook.biometric.SportsbookSecureStorageImp
import com.cylanix.sportsbook.core.AutoFillPresenter
import com.cylanix.sportsbook.core.biometric.BiometricPresenter
import com.cylanix.sportsbook.core.biometric.SportsbookSecureStorage
import com.cylanix.sportsbook.core.location.LocationPresenter
import com.cylanix.sportsbook.location.LocationPresenterImp
import com.cylanix.sportsbook.webview.bridge.AccountWalletWrapperInterface

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

/**
 * Keeps the Application so providers can build Android-bound objects without asking the graph for
 * a Context. provideApp exposes this same instance, so every Application parameter in this module
 * resolves back to it.
 */
@Module
class AppModule(
    private val application: Application
) {
    @Provides
    @Singleton
    fun provideApp(): Application {
        return application
    }

    /**
     * Built on first access by Kotlin's default synchronized lazy, so providesDefaultSharedPrefs
     * and both config use cases get one SharedPrefsWrapper over the default shared preferences
     * file.
     */
    private val keyValueStore: KeyValueStore by lazy {
        SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(application))
    }

    @Provides
    @Singleton
    fun providesActivityResultUseCase(bus: FutureEventBus): ActivityResultUseCase {
        return ActivityResultUseCase(bus)
    }

    @Provides
    @Singleton
    fun provideBridgeUseCase(bus: FutureEventBus, configProvider: ConfigProvider): WrapperWebBridgeUseCase {
        return WrapperWebBridgeUseCase(bus, configProvider)
    }

    /**
     * The named KeyValueStore it receives is the same keyValueStore object this module holds, so
     * app state and other prefs users read and write one file.
     */
    @Provides
    @Singleton
    fun providesAppStateProvider(
            @Named("default-shared-prefs") sharedPref: KeyValueStore
    ): AppStateProvider {
        return AppStateProviderImpl(application, sharedPref)
    }

    /**
     * Unscoped, so each injection gets a new DeepLinkStateLess. All of them still share the
     * singleton AFDeeplinkListener and NetworkUtil.
     */
    @Provides
    fun providesDeepLinkStateLess(
            networkUtil: NetworkUtil,
            uriParser: UriParser,
            afDeeplinkListener: AFDeeplinkListener
    ): IDeepLinkStateLess {
        return DeepLinkStateLess(networkUtil, uriParser, afDeeplinkListener)
    }

    /**
     * The constructor takes networkUtil before bus, unlike this method's parameter order. Being a
     * singleton, the listener is shared by every DeepLinkStateLess and by SegmentWrapper.
     */
    @Provides
    @Singleton
    fun providesAppsFlyerDeeplinkListener(bus: EventBus, networkUtil: NetworkUtil, urlDecoder: IUrlDecoder, crashReporter: CrashReporter): AFDeeplinkListener {
        return AFDeeplinkListener(networkUtil, bus, urlDecoder, crashReporter)
    }

    @Provides
    @Named("default-shared-prefs")
    @Singleton
    fun providesDefaultSharedPrefs(): KeyValueStore {
        return keyValueStore
    }

    @Provides
    @Singleton
    fun providesConnectivity(): NetworkUtil {
        return NetworkUtilImp(application)
    }

    /**
     * Unscoped, so each injection site gets its own Navigator and none of them share state through
     * the graph.
     */
    @Provides
    fun providesNavigator(): INavigator {
        return Navigator()
    }

    /**
     * The Application argument comes from provideApp, so it is the same object as the module's
     * field.
     */
    @Provides
    @Singleton
    fun providesPackageHelper(application: Application): PackageHelper {
        return PackageHelperImpl(application)
    }

    /**
     * A singleton, so the host is built once and keeps the config provider, bus, named prefs,
     * reality-check pieces, segment wrapper and state provider for the bridge packages it creates.
     */
    @Provides
    @Singleton
    fun providesReactNativeHost(
        configProvider: ConfigProvider,
        bus: FutureEventBus,
        @Named("default-shared-prefs")
        keyValueStore: KeyValueStore,
        realityCheck: IRealityCheck,
        realityCheckSessionProvider: IRealityCheckV2SessionProvider,
        segmentWrapper: ISegmentWrapper,
        appProvider: AppStateProvider
    ): ReactNativeHost {
        return OurRNHost(bus, configProvider, keyValueStore, realityCheck, realityCheckSessionProvider, segmentWrapper, appProvider, application)
    }

    @Provides
    @Singleton
    fun providesProductStore(): ProductStore {
        return ProductStoreImpl()
    }

    /**
     * Receives the same singleton ProductStore that FDSessionManagingUseCase gets, so both see one
     * product state.
     */
    @Provides
    @Singleton
    fun providesProductUseCase(
            bus: EventBus,
            store: ProductStore,
            configProvider: ConfigProvider
    ): ProductAreaUseCase {
        return ProductAreaUseCase(bus, store, configProvider)
    }

    @Provides
    @Singleton
    fun providesRealityCheckV2Presenter(bus: FutureEventBus): IRealityCheckV2Presenter {
        return RealityCheckV2Presenter(bus)
    }

    /**
     * Unscoped: each injection builds a fresh PermissionsHandler around the shared
     * AppStateProvider.
     */
    @Provides
    fun providesPermissionsHandler(appStateProvider: AppStateProvider): PermissionsHandler {
        return PermissionsHandler(appStateProvider)
    }

    @Provides
    @Singleton
    fun providesAppObserver(bus: FutureEventBus): AppLifecycleObserver {
        return AppLifecycleObserver(bus)
    }

    /**
     * The context here is the Application from provideApp. The listener is the same singleton that
     * the deep link handlers use.
     */
    @Provides
    @Singleton
    fun providesSegmentWrapper(context: Application, deepLinkListener: AFDeeplinkListener): ISegmentWrapper {
        return SegmentWrapper(context, deepLinkListener)
    }

    /**
     * Wraps the process-wide WebView CookieManager. Dagger runs this only when a consumer such as
     * StateUseCase first needs it.
     */
    @Provides
    @Singleton
    fun providesSportsBookCookieManager(): SportsBookCookieManager {
        return SportsBookCookieManagerImp(CookieManager.getInstance())
    }

    @Provides
    @Singleton
    fun provideAccountWalletWrapperInterface(bus: FutureEventBus): AccountWalletWrapperInterface = AccountWalletWrapperInterface(bus)

    /**
     * Takes the plain EventBus, while the account wallet and location presenters around it take
     * the FutureEventBus, so its traffic goes over that other bus.
     */
    @Provides
    @Singleton
    fun providesAutoFillPresenter(bus: EventBus): AutoFillPresenter = AutoFillPresenterImp(bus)

    @Provides
    @Singleton
    fun providesLocationPresenter(bus: FutureEventBus): LocationPresenter = LocationPresenterImp(bus)

    /**
     * Joins the named prefs, the singleton AutoFillPresenter and the shared IStateStore, so
     * autofill state lives in the same store that StateUseCase and FDSessionManagingUseCase use.
     */
    @Provides
    @Singleton
    fun providesAutoFillUseCase(
        bus: EventBus,
        @Named("default-shared-prefs") keyValueStore: KeyValueStore,
        presenterImp: AutoFillPresenter,
        stateStore: IStateStore,
        appStateProvider: AppStateProvider
    ): AutoFillUseCase = AutoFillUseCase(bus, keyValueStore, presenterImp, stateStore, appStateProvider)

    @Provides
    @Singleton
    fun providesLocationUseCase(bus: FutureEventBus, @Named("default-shared-prefs") keyValueStore: KeyValueStore): LocationUseCase =
        LocationUseCase(bus, keyValueStore)

    /**
     * Takes no arguments; this store and LicenseNameStore are separate singletons with no
     * dependencies from the graph.
     */
    @Provides
    @Singleton
    fun providesFDLicenseStore(): FDLicenseStore = FDLicenseStoreImpl()

    /**
     * The same instance goes to FDSessionManagingUseCase, so session data written there is what
     * other holders of FDSessionStore read.
     */
    @Provides
    @Singleton
    fun providesFDSessionStore(bus: FutureEventBus, authProvider: AuthProvider): FDSessionStore = FDSessionStoreImpl(bus, authProvider)

    /**
     * Takes the prefs first and the bus second, and uses the plain EventBus rather than the
     * FutureEventBus.
     */
    @Provides
    @Singleton
    fun providesFDLocationStore(@Named("default-shared-prefs") keyValueStore: KeyValueStore, bus: EventBus): FDLocationStore =
        FDLocationStoreImpl(keyValueStore, bus)

    @Provides
    @Singleton
    fun providesLicenseNameStore(): LicenseNameStore = LicenseNameStoreImpl()

    @Provides
    @Singleton
    fun providesDateHelper(): DateHelper = DateHelperImpl()

    /**
     * The security library's module over the app's secure preferences. The graph takes the secure
     * storage and the biometric-bound encryption manager from it.
     */
    val encryptionLibraryModule: EncryptionLibraryModule by lazy {
        // MODE_PRIVATE makes the named file readable only by this app. It is a separate file from
        // the default preferences behind keyValueStore, so keys in the two stores never collide.
        EncryptionLibraryModule(application, application.getSharedPreferences("sportsbook_secure_storage", Context.MODE_PRIVATE))
    }

    /**
     * Adapts the library's SecureStorageProvider to the app's SportsbookSecureStorage interface,
     * which BiometricPresenterImp then receives.
     */
    @Provides
    @Singleton
    fun providesSportsbookSecureStorage(secureStorageProvider: SecureStorageProvider): SportsbookSecureStorage =
        SportsbookSecureStorageImp(secureStorageProvider)

    /**
     * The prompt's callbacks run on the main thread and post their results on the bus.
     */
    @Provides
    @Singleton
    fun providesSportsbookBiometricManager(bus: FutureEventBus): SportsbookBiometricManager =
        SportsbookBiometricManager(ContextCompat.getMainExecutor(application), SportsbookBiometricCallBacks(bus))

    /**
     * The EncryptionManager must be asked for under the "bio-key-generator" qualifier, because a
     * different name selects a different binding or none at all. The presenter is built once from
     * the bus, secure storage, key manager, prompt manager and app state.
     */
    @Provides
    @Singleton
    fun providesBiometricLoginPresenter(
        bus: FutureEventBus,
        secureStorage: SportsbookSecureStorage,
        @Named("bio-key-generator") encryptionManager: EncryptionManager,
        sportsbookBiometricManager: SportsbookBiometricManager,
        appStateProvider: AppStateProvider
    ): BiometricPresenter = BiometricPresenterImp(bus, secureStorage, encryptionManager, sportsbookBiometricManager, appStateProvider)

    /**
     * One StateStore is shared by AutoFillUseCase, StateUseCase and FDSessionManagingUseCase, so
     * state written by one of them is visible to the others.
     */
    @Provides
    @Singleton
    fun providesStateStore(): IStateStore {
        return StateStore()
    }

    @Provides
    @Named("sportsbook-config-local")
    fun providesGetLocalConfigValue(): GetAsyncValue {
        return GetLocalConfigValue(application)
    }

    @Provides
    @Named("sportsbook-config-remote")
    fun providesGetRemoteConfigValue(): GetAsyncValue {
        return GetRemoteConfigValue(application)
    }

    /**
     * Passes the module's keyValueStore directly rather than taking it as a parameter; it is the
     * same object the named prefs binding returns.
     */
    @Provides
    @Singleton
    fun providesUpdateSharedPrefsWithConfigUseCase(
            @Named("sportsbook-config-remote") config: GetAsyncValue
    ): UpdateSharedPrefsWithConfigUseCase {
        return UpdateSharedPrefsWithConfigUseCase(keyValueStore, config)
    }

    /**
     * Writes into the same keyValueStore as the remote-config use case, using the local getter and
     * a fresh DeviceInfo.
     */
    @Provides
    @Singleton
    fun providesUpdateLocalConfigUseCase(
            @Named("sportsbook-config-local") config: GetAsyncValue,
            deviceInfo: DeviceInfo
    ): UpdateLocalConfigUseCase {
        return UpdateLocalConfigUseCase(keyValueStore, config, deviceInfo)
    }

    /**
     * Unscoped, so each consumer gets a new DeviceInfoImpl.
     */
    @Provides
    fun providesDeviceInfo(): DeviceInfo {
        return DeviceInfoImpl()
    }

    /**
     * The graph's singleton switcher, built on the plain EventBus. OurRNHost creates its own
     * instance instead of receiving this one.
     */
    @Provides
    @Singleton
    fun providesAppExperienceSwitcher(bus: EventBus): AppExperienceSwitcher = AppExperienceSwitcher(bus)

    /**
     * StartingUrl has no provider in this module; it comes from another part of the graph, along
     * with the shared store and cookie manager.
     */
    @Provides
    @Singleton
    fun provideStateUseCase(
        bus: FutureEventBus,
        stateStore: IStateStore,
        sportsbookCookieManager: SportsBookCookieManager,
        startingUrl: StartingUrl
    ): StateUseCase = StateUseCase(bus, stateStore, sportsbookCookieManager, startingUrl)

    /**
     * Ties session handling to the shared session, state and product stores, so they stay in step
     * with the other use cases that hold them.
     */
    @Provides
    @Singleton
    fun provideFDSessionManagingUseCase(
        bus: FutureEventBus,
        fdSessionStore: FDSessionStore,
        stateStore: IStateStore,
        productStore: ProductStore,
        fdApiClient: FDApiNetworkClient,
        analyticsManager: IAnalyticsManager
    ): FDSessionManagingUseCase = FDSessionManagingUseCase(bus, fdSessionStore, stateStore, productStore, fdApiClient, analyticsManager)

    @Provides
    @Singleton
    fun providesLaunchV2ExperienceUseCase(bus: FutureEventBus): LaunchV2ExperienceUseCase = LaunchV2ExperienceUseCase(bus)

    /**
     * A DefaultReactNativeHost subclass built once by providesReactNativeHost. It keeps the
     * injected objects in fields because React Native calls getPackages later, when it builds its
     * instance.
     */
    class OurRNHost(
        private val bus: FutureEventBus,
        private val configProvider: ConfigProvider,
        private val keyValueStore: KeyValueStore,
        private val realityCheck: IRealityCheck,
        private val realityCheckSessionProvider: IRealityCheckV2SessionProvider,
        private val segmentWrapper: ISegmentWrapper,
        private val appProvider: AppStateProvider,
        application: Application
    ) : DefaultReactNativeHost(application) {

        // Names the JS entry module that a packager resolves relative to the project root.
        override fun getJSMainModuleName(): String {
            return "src/index"
        }

        // Always false, so developer support such as the dev menu and packager loading is off.
        override fun getUseDeveloperSupport(): Boolean {
            return false
        }

        override fun getPackages(): List<ReactPackage> {
            // Autolinked packages first, then the app's own native packages
            val packages = PackageList(this).packages
            // Each call builds new package objects, but they wrap the same singleton objects held
            // in the host's fields.
            packages.add(TimestampPackage())
            packages.add(NativeViewPackage(configProvider))
            packages.add(NativeAnalyticsPackage((segmentWrapper)))
            packages.add(SportsbookConfigPackage(keyValueStore))
            packages.add(ReactNativeRealityChecksPackage(bus, realityCheck, realityCheckSessionProvider))
            packages.add(SalesforceBridgePackage())
            packages.add(SelectionComponentPackage())
            packages.add(UMInitializerBridgeModule())
            packages.add(PricingManagerBridgeModule())
            packages.add(DataVizWebviewPackage())
            packages.add(SecureContentPackage())
            packages.add(NativeAmplitudePackage())
            // The location bridge is the only package here that gets the AppStateProvider.
            packages.add(LocationBridgePackage(appStateProvider = appProvider))
            packages.add(ClipboardPackage())
            packages.add(NativeDatadogRumPackage(keyValueStore))
            packages.add(NetworkMonitoringPackage())
            packages.add(ShareBetPackage())
            // Builds a new AppExperienceSwitcher from the host's FutureEventBus; it is separate
            // from the singleton that providesAppExperienceSwitcher returns.
            packages.add(AppExperiencePackage(AppExperienceSwitcher(bus)))
            packages.add(BiometricPackage(bus))
            packages.add(ThreatMetrixPackage(bus))
            packages.add(VelveTecPackage(bus))
            packages.add(PXBridgePackage())
            // Gets the host itself, unlike every other package in this list.
            packages.add(DebugToolsPackage(this))
            packages.add(NativeStoragePackage())
            // Returns the autolinked list after appending to it in place, so the order of the add
            // calls is the order React Native receives.
            return packages
        }
    }

}
