package com.cylanix.libs.amplitudeum

import android.app.Activity
import android.os.Looper
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.libs.aceaium.react.AceAiUmReactPackage
import com.cylanix.libs.amplitudeum.contract.IAmplitudeUM
import com.cylanix.libs.amplitudeum.react.AmplitudeUMReactPackage
import com.cylanix.libs.casinogo.react.CasinoGoReactPackage
import com.cylanix.libs.casinoiosgameslist.react.CasinoGamesReactPackage
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JavaScriptSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmallModulesTest {
    private val js = ReactInstanceManager(RuntimeEnvironment.getApplication(), listOf(
        AmplitudeUMReactPackage(), AceAiUmReactPackage(), CasinoGoReactPackage(), CasinoGamesReactPackage(),
    )).run {
        createReactContextInBackground()
        JavaScriptSide.of(currentReactContext!!)
    }

    @Test
    fun amplitudeIdsReachEveryCoreWebViewAsCookies() {
        CoreConfig.instance.setConfig(Config(AppDomain.Sportsbook("nj"), "token", Environment.QA(), null))
        assertTrue(js.call("AmplitudeUMModule", "initialize").isResolved)
        assertSame(AmplitudeUM.instance, CoreIoC.instance.resolve(IAmplitudeUM::class.java))
        js.call("AmplitudeUMModule", "setDeviceId", "device-1")
        js.call("AmplitudeUMModule", "setSessionId", "1700000000")

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cookies = listOf(CoreWebView(activity), CoreWebView(activity)).map { view ->
            view.config = CoreWebViewConfig()
            view.source = "/account"
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
            view.cookies
        }
        cookies.forEach {
            assertEquals("device-1", it["amp_device_id"])
            assertEquals("1700000000", it["amp_session_id"])
        }
        assertTrue(js.call("AmplitudeUMModule", "initialize").isRejected)
    }

    @Test
    fun theStubModulesAnswer() {
        assertEquals(mapOf("key" to "value"), js.call("AceAiUmReactModule", "getString").value)
        assertTrue(js.call("CasinoGoReactModule", "initialize").isResolved)
        assertTrue(js.call("CasinoGamesReactModule", "initialize").isResolved)
    }
}
