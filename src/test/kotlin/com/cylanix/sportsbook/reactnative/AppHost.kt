package com.cylanix.sportsbook.reactnative

import android.content.Context
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.realitycheck.api.Environment
import com.cylanix.android.realitycheck.client.IRealityCheck
import com.cylanix.android.realitycheck.client.IRealityCheckCallback
import com.cylanix.android.realitycheck.client.RealityCheck
import com.cylanix.android.realitycheck.client.RealityCheckAPIError
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.di.LibraryModule
import com.cylanix.sportsbook.analytics.wrappers.ISegmentWrapper
import com.cylanix.sportsbook.config.AppStateProviderImpl
import com.cylanix.sportsbook.config.ProdConfigProvider
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.di.AppModule
import com.cylanix.sportsbook.reality.IRealityCheckV2SessionProvider
import com.cylanix.sportsbook.reality.RealityCheckSessionProvider
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JavaScriptSide
import com.facebook.react.bridge.ReactContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The app's React Native host, OurRNHost (di/AppModule.kt), with the package list it builds, made
 * from the members that the app's graph would hand it (each test may hand in its own).
 */
class AppHost(
    val bus: FutureEventBus = LibraryModule().provideFutureEventBus(),
    val keyValueStore: KeyValueStore = SharedPrefsWrapper(
        RuntimeEnvironment.getApplication().getSharedPreferences("default", Context.MODE_PRIVATE)
    ),
    segmentWrapper: ISegmentWrapper = object : ISegmentWrapper {
        override fun log(message: String) = Unit
        override fun log(message: String, properties: MutableMap<String, Any?>) = Unit
        override fun setUserInfo(userId: String?, userName: String?, appsflyerId: String?, advertiserId: String?) = Unit
    },
    realityCheckSessions: IRealityCheckV2SessionProvider = RealityCheckSessionProvider(),
    realityCheck: IRealityCheck = RealityCheck.newInstance("client-token", realityCheckSessions,
        Environment.Custom("http://127.0.0.1:1/"), object : IRealityCheckCallback {
            override fun onRealityCheckEvent(title: String, message: String, cta: String) = Unit
            override fun onRealityCheckError(error: RealityCheckAPIError) = Unit
        }, "NJ"),
    val appStateProvider: AppStateProvider = AppStateProviderImpl(RuntimeEnvironment.getApplication(), keyValueStore),
    val configProvider: ConfigProvider = RuntimeEnvironment.getApplication().let { ProdConfigProvider(it, keyValueStore, it.cacheDir) }
) {
    val host = AppModule.OurRNHost(bus, configProvider, keyValueStore, realityCheck, realityCheckSessions,
        segmentWrapper, appStateProvider, RuntimeEnvironment.getApplication())

    val reactInstanceManager: ReactInstanceManager get() = host.reactInstanceManager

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
