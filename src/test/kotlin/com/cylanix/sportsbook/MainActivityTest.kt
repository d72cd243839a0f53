package com.cylanix.sportsbook

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.config.ProdConfigProvider
import com.cylanix.sportsbook.reality.IRealityCheckV2Presenter
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaScriptSide
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.modules.network.OkHttpClientProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Hands MainActivity what the app's graph gives it: the bus, the React Native host, the config, the presenters. */
class MainActivityTestApp : Application(), HasAndroidInjector {
    val host by lazy {
        object : DefaultReactNativeHost(this) {
            // No library packages: their modules hold process-wide singletons that other tests use.
            override fun getPackages(): List<ReactPackage> = emptyList()
            override fun getUseDeveloperSupport() = false
        }
    }
    val presenterCalls = mutableListOf<String>()

    override fun androidInjector() = AndroidInjector<Any> { activity ->
        activity as MainActivity
        MainActivity_MembersInjector.injectBus(activity, DaggerLibraryComponent.create().providesStickyEventBus())
        MainActivity_MembersInjector.injectHost(activity, host)
        MainActivity_MembersInjector.injectProvider(activity,
            ProdConfigProvider(this, SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(this)), cacheDir))
        MainActivity_MembersInjector.injectRealityCheckV2Presenter(activity, object : IRealityCheckV2Presenter {
            override fun onCreate(activity: FragmentActivity) { presenterCalls.add("onCreate") }
            override fun onPause() { presenterCalls.add("onPause") }
            override fun onResume() { presenterCalls.add("onResume") }
        })
        MainActivity_MembersInjector.injectBiometricPresenter(activity, object : com.cylanix.sportsbook.core.biometric.BiometricPresenter {
            override fun onCreate(activity: FragmentActivity) = Unit
        })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTestApp::class)
class MainActivityTest {

    @Test
    fun startsTheReactNativeAppWithItsLaunchOptionsAndTheUserAgent() {
        val intent = Intent().putExtra("launchUrl", "https://sportsbook.examplebook.example/nfl")
            .putExtra("region", "NJ").putExtra("FILTER_WARNINGS", "true").putExtra("amplitudeDeviceId", "amp-device-7")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val app = activity.application as MainActivityTestApp

        val context = app.host.reactInstanceManager.currentReactContext!!
        val start = JavaScriptSide.of(context).events.single { it.module == "AppRegistry" }
        assertEquals("CylaNixSportsbookNative", start.name)
        @Suppress("UNCHECKED_CAST")
        val props = (start.data as Map<String, Any?>)["initialProps"] as Map<String, Any?>
        assertEquals("https://sportsbook.examplebook.example/nfl", props["launchUrl"])
        assertEquals("NJ", props["region"])
        // The Amplitude device id the Navigator hands on (from the launch URL) reaches JS.
        assertEquals("amp-device-7", props["amplitudeDeviceId"])
        assertEquals(true, props["filterWarnings"])
        assertEquals("", props["targetEnvironment"])
        assertEquals("YOUR_CLIENT_API_TOKEN", props["clientId"])
        assertEquals("CylaNix-Sportsbook-Android/2.134.2", props["userAgent"])
        assertEquals(listOf("onCreate", "onResume"), app.presenterCalls)

        // React Native's HTTP client now sends the app's user agent.
        MockWebServer().use { server ->
            server.enqueue(MockResponse())
            OkHttpClientProvider.createClient().newCall(Request.Builder().url(server.url("/")).build()).execute().close()
            assertEquals("CylaNix-Sportsbook-Android/2.134.2", server.takeRequest().getHeader("User-Agent"))
        }
    }
}
