package com.cylanix.android.awwebview

import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.cylanix.android.awwebview.bridges.AWFromJavascriptBridge
import com.cylanix.android.awwebview.reactnative.AWWebViewViewManager
import com.cylanix.android.awwebview.reactnative.RegexHelper
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaScriptSide
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The RN view AWWebViewBridge built from its props: JS bridge calls reach their use cases, and their results reach React. */
@RunWith(RobolectricTestRunner::class)
class AWWebViewTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val js = ReactInstanceManager(RuntimeEnvironment.getApplication(), listOf(object : ReactPackage {
        override fun createNativeModules(reactContext: ReactApplicationContext) = emptyList<NativeModule>()
        override fun createViewManagers(reactContext: ReactApplicationContext) =
            listOf<ViewManager<*, *>>(AWWebViewViewManager(RegexHelper(), reactContext))
    })).run {
        createReactContextInBackground()
        onHostResume(activity)
        JavaScriptSide.of(currentReactContext!!)
    }

    private val view = js.createView("AWWebViewBridge", mapOf(
        "config" to mapOf("domain" to 1.0, "region" to "NJ", "sessionData" to mapOf("id" to "auth-1", "sessionId" to "s-1", "loginToken" to "l-1")),
        "page" to 2.0,
    )) as AWWebView
    private val web = view.findViewById<WebView>(R.id.webview)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The actions dispatched to React through onDispatchToReact. */
    private fun actions() = js.events.filter { it.name == "onDispatchToReact" }.map { (it.data as Map<*, *>)["type"] }

    @Test
    fun javascriptBridgesReachTheirUseCases() {
        val wrapper = shadowOf(web).getJavascriptInterface("FD_AW_Wrapper") as AWFromJavascriptBridge
        wrapper.launchMultiCountryIdScan("token", "PASSPORT", "NONE", "US")
        idle()
        assertTrue(shadowOf(web).lastEvaluatedJavascript.startsWith("FD_AW_Wrapper.idScanFailed("))

        wrapper.obtainTmxProfile("tmx-1")
        val tmx = "aw-webview/bridge/to-react/tmx-profiling-result"
        val deadline = System.currentTimeMillis() + 5000
        while (tmx !in actions() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("aw-webview/bridge/to-react/id-scan-result", tmx), actions())
    }
}
