package com.cylanix.sportsbook.reactnative

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.nativestorage.NativeStorage
import com.facebook.react.bridge.ReactContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AppPackagesTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("default", Context.MODE_PRIVATE)
    private val host = AppHost(keyValueStore = SharedPrefsWrapper(prefs))
    private val context: ReactContext = host.context
    private val js = host.js

    @After
    fun tearDown() = host.destroy()

    @Test
    fun networkMonitoringEmitsNetworkStatusChangedWhileListenedTo() {
        val connectivity = shadowOf(
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        )
        js.call("NetworkMonitoring", "addListener", "NetworkStatusChanged")
        ShadowLooper.idleMainLooper()
        val network = ReflectionHelpers.callConstructor(Network::class.java, ReflectionHelpers.ClassParameter.from(Int::class.java, 1))
        connectivity.networkCallbacks.single().onLost(network)

        val event = js.events.single { it.name == "NetworkStatusChanged" }
        assertEquals(mapOf("isConnected" to false), event.data)

        js.call("NetworkMonitoring", "removeListeners", 1)
        assertTrue(connectivity.networkCallbacks.isEmpty())
    }

    @Test
    fun secureContentSetsAndClearsFlagSecureOnTheCurrentActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        context.onHostResume(activity)

        js.call("SecureContent", "setBlockScreenCapture", true)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        js.call("SecureContent", "setBlockScreenCapture", false)
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    fun selectionComponentShowsPriceAndHidesAnEmptyHandicap() {
        val view = js.createView(
            "SelectionComponentView",
            mapOf("priceUpdate" to mapOf("price" to "+150", "oddsChange" to "NONE", "marketId" to "m1"), "handicap" to "")
        )

        assertEquals("+150", view.findViewById<TextView>(R.id.priceTextView)!!.text.toString())
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.handicapTextView)!!.visibility)
    }

    @Test
    fun loadConfigAnswersTheStoredRemoteConfigOrAnEmptyObject() {
        assertEquals(listOf(listOf(null, "{}")), js.call("SportsbookConfigBridgeManager", "loadConfig", null).callbackCalls)
        prefs.edit().putString("sb_v2_remote_config_data", """{"v":2}""").commit()
        assertEquals(listOf(listOf(null, """{"v":2}""")), js.call("SportsbookConfigBridgeManager", "loadConfig", null).callbackCalls)
    }

    @Test
    fun nativeStorageSetsGetsListsAndRemovesItems() {
        NativeStorage.instance.initialize(RuntimeEnvironment.getApplication())

        assertTrue(js.call("NativeStorageModule", "setItem", "a", "1").isResolved)
        assertEquals("1", js.call("NativeStorageModule", "getItem", "a").value)
        assertEquals(listOf("a"), js.call("NativeStorageModule", "getAllKeys").value)
        assertEquals(listOf(listOf("a", "1"), listOf("b", null)), js.call("NativeStorageModule", "multiGet", listOf("a", "b")).value)
        assertTrue(js.call("NativeStorageModule", "remove", "a").isResolved)
        assertEquals(null, js.call("NativeStorageModule", "getItem", "a").value)
        assertEquals("E_KEY_NOT_FOUND", js.call("NativeStorageModule", "remove", "a").code)
    }
}
