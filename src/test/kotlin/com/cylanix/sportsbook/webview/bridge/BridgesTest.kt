package com.cylanix.sportsbook.webview.bridge

import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.preference.PreferenceManager
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.config.AppStateProviderImpl
import com.cylanix.sportsbook.config.ProdConfigProvider
import com.cylanix.sportsbook.core.WebViewPresenterView
import com.cylanix.sportsbook.core.config.StartingUrlImpl
import com.cylanix.sportsbook.debug.InjectStorageValues
import com.cylanix.sportsbook.threatmetrix.TMXFDManagerImp
import com.cylanix.sportsbook.threatmetrix.TMXUseCase
import com.cylanix.sportsbook.threatmetrix.TmxVerificationRequest
import com.cylanix.sportsbook.webview.WebViewPresenterImpl
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManagerImp
import com.tortazo.threatmetrix.TMXConfig
import com.tortazo.threatmetrix.TMXProfiling
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** Job 2: the page's calls reach their use cases on the bus, and the use cases answer the page. */
@RunWith(RobolectricTestRunner::class)
class BridgesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val bus = DaggerLibraryComponent.create().provideFutureEventBus()
    private val prefs = SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(app))
    private val config = ProdConfigProvider(app, prefs, app.cacheDir)

    /** The scripts the web shell runs in the page. */
    private val scripts = CopyOnWriteArrayList<String>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebViewPresenterView::class.java)) { _, method, args ->
        if (method.name == "executeJavascript") scripts += args[0] as String
        null
    } as WebViewPresenterView

    init {
        WebViewPresenterImpl(bus, StartingUrlImpl(config, bus), config, WebViewClient(), WebChromeClient(), emptyMap(),
            AppStateProviderImpl(app, prefs), SportsBookCookieManagerImp(CookieManager.getInstance())).becomeFullyVisible(view)
    }

    private fun awaitScript(): String {
        val end = System.currentTimeMillis() + 5_000
        while (scripts.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return scripts.firstOrNull() ?: throw AssertionError("no script ran")
    }

    @Test
    fun tmxProfilingIsAnsweredToThePageForItsSession() {
        TMXProfiling.getInstance().init(TMXConfig().setOrgId("org").setContext(app))
        WrapperWebTMXBridgeUseCase(bus)
        TMXUseCase(bus, TMXFDManagerImp(bus))

        bus.post(TmxVerificationRequest("session-1"))

        assertEquals("FD_AW_Wrapper.tmxProfilingSuccess(\"session-1\");", awaitScript())
    }

    @Test
    fun storageValuesAreWrittenIntoThePageEscaped() {
        WrapperWebBridgeUseCase(bus, config)

        bus.post(InjectStorageValues("localStorage", mapOf("user's" to "a\nb"), false))

        assertEquals("localStorage.setItem('user\\'s','a\\nb');", awaitScript())
    }
}
