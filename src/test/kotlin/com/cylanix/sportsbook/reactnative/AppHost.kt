package com.cylanix.sportsbook.reactnative

import android.content.Context
import com.cylanix.android.core.FutureEventBus
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.android.realitycheck.client.IRealityCheck
import com.cylanix.di.LibraryModule
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher
import com.cylanix.sportsbook.config.AppStateProviderImpl
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.evreren.PXBridgePackage
import com.cylanix.sportsbook.location.bridge.LocationBridgePackage
import com.cylanix.sportsbook.nativestorage.NativeStoragePackage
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
import com.cylanix.sportsbook.reactnative.velvetec.VelveTecPackage
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider
import com.cylanix.sportsbook.reality.RealityCheckSessionProvider
import com.facebook.react.PackageList
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaScriptSide
import com.facebook.react.bridge.ReactContext
import com.facebook.react.defaults.DefaultReactNativeHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The app's React Native host for tests until OurRNHost (di/AppModule.kt) is in the build: the
 * library packages of PackageList, then the app's packages in the order OurRNHost.getPackages()
 * adds them (those in the build so far: NativeViewPackage and UMInitializerBridgeModule join with
 * SportsbookApplication).
 */
class AppHost(
    val bus: FutureEventBus = LibraryModule().provideFutureEventBus(),
    val keyValueStore: KeyValueStore = SharedPrefsWrapper(
        RuntimeEnvironment.getApplication().getSharedPreferences("default", Context.MODE_PRIVATE)
    ),
    private val segmentWrapper: ISegmentWrapper = object : ISegmentWrapper {
        override fun log(message: String) = Unit
        override fun log(message: String, properties: MutableMap<String, Any?>) = Unit
        override fun setUserInfo(userId: String?, userName: String?, appsflyerId: String?, advertiserId: String?) = Unit
    },
    private val realityCheck: IRealityCheck? = null,
    private val realityCheckSessions: IRealityCheckV2SessionProvider = RealityCheckSessionProvider(),
    val appStateProvider: AppStateProvider = AppStateProviderImpl(RuntimeEnvironment.getApplication(), keyValueStore)
) : DefaultReactNativeHost(RuntimeEnvironment.getApplication()) {

    override fun getPackages(): List<ReactPackage> = PackageList(this).packages.apply {
        add(TimestampPackage())
        add(NativeAnalyticsPackage(segmentWrapper))
        add(SportsbookConfigPackage(keyValueStore))
        add(ReactNativeRealityChecksPackage(bus, realityCheck, realityCheckSessions))
        add(SalesforceBridgePackage())
        add(SelectionComponentPackage())
        add(PricingManagerBridgeModule())
        add(DataVizWebviewPackage())
        add(SecureContentPackage())
        add(NativeAmplitudePackage())
        add(LocationBridgePackage(appStateProvider = appStateProvider))
        add(ClipboardPackage())
        add(NativeDatadogRumPackage(keyValueStore))
        add(NetworkMonitoringPackage())
        add(ShareBetPackage())
        add(AppExperiencePackage(AppExperienceSwitcher(bus)))
        add(BiometricPackage(bus))
        add(ThreatMetrixPackage(bus))
        add(VelveTecPackage(bus))
        add(PXBridgePackage())
        add(DebugToolsPackage(this@AppHost))
        add(NativeStoragePackage())
    }

    override fun getUseDeveloperSupport() = false

    val context: ReactContext by lazy {
        reactInstanceManager.createReactContextInBackground()
        reactInstanceManager.currentReactContext!!
    }

    val js: JavaScriptSide by lazy { JavaScriptSide.of(context) }

    /**
     * Ends the instance after a test. CoreConfigModule's config collector runs on a scope that its
     * module never cancels; left running, it holds back the shared config flow in later tests.
     */
    fun destroy() {
        val coreConfig = context.getNativeModule("CoreConfigModule")!!
        (coreConfig.javaClass.getDeclaredField("coroutineScope").apply { isAccessible = true }.get(coreConfig) as CoroutineScope).cancel()
        // The cancelled collector leaves the flow when it resumes on the main looper.
        ShadowLooper.idleMainLooper()
        context.destroy()
    }
}
