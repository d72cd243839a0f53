package com.cylanix.sportsbook.webview

import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.preference.PreferenceManager
import com.cylanix.android.core.Subscribe
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.config.AppStateProviderImpl
import com.cylanix.sportsbook.config.ProdConfigProvider
import com.cylanix.sportsbook.core.WebViewPresenterView
import com.cylanix.sportsbook.core.api.tools.WebViewContentError
import com.cylanix.sportsbook.core.config.StartingUrlImpl
import com.cylanix.sportsbook.core.connectivity.DeviceConnectivityEvent
import com.cylanix.sportsbook.data.StateStore
import com.cylanix.sportsbook.events.LoadStartingUrl
import com.cylanix.sportsbook.events.LoadUrl
import com.cylanix.sportsbook.webview.clients.SportsbookWebViewClient
import com.cylanix.sportsbook.webview.policies.AccountAndWalletWebViewPolicy
import com.cylanix.sportsbook.webview.policies.MultiWebViewPolicy
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManagerImp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** Job 1: the V1 web shell's presenter and web view policies. */
@RunWith(RobolectricTestRunner::class)
class WebShellTest {
    private val app = RuntimeEnvironment.getApplication()
    private val bus = DaggerLibraryComponent.create().provideFutureEventBus()
    private val prefs = SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(app))
    private val config = ProdConfigProvider(app, prefs, app.cacheDir)
    private val cookies = SportsBookCookieManagerImp(CookieManager.getInstance())

    /** The calls the presenter makes on its view, by name. */
    private val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebViewPresenterView::class.java)) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        null
    } as WebViewPresenterView

    private fun awaitCall(name: String): List<Any?> {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            calls.lastOrNull { it.first == name }?.let { return it.second }
            Thread.sleep(20)
        }
        throw AssertionError("no $name in ${calls.map { it.first }}")
    }

    @Test
    fun startUrlLoadsWithTheAppHeaderAndErrorsAndConnectivityReachTheView() {
        val presenter = WebViewPresenterImpl(bus, StartingUrlImpl(config, bus), config, WebViewClient(), WebChromeClient(),
            emptyMap(), AppStateProviderImpl(app, prefs), cookies)
        presenter.onCreate(view, null)
        presenter.becomeFullyVisible(view)

        bus.postSticky(LoadStartingUrl)
        assertEquals(listOf(config.startingUrl(), mapOf("X-Sportsbook-App-Support-V2" to "true")), awaitCall("requestWithExtraHeader"))

        bus.post(DeviceConnectivityEvent(false))
        awaitCall("showNoConnectionBanner")
        bus.post(WebViewContentError)
        awaitCall("showFullScreenErrorView")
        // Without history the back key is left to the activity.
        assertEquals(false, presenter.onBackPressed())
    }

    class Loads {
        val urls = CopyOnWriteArrayList<String>()
        @Subscribe fun on(e: LoadUrl) { urls += e.url }
    }

    @Test
    fun casinoUrlIsLoadedApartWithTheRegionCookieAndTheFirstNewJerseyFlag() {
        val state = StateStore().apply { setState("NJ") }
        val client = SportsbookWebViewClient(MultiWebViewPolicy(AccountAndWalletWebViewPolicy(cookies, config, state, bus)))
        val loads = Loads().also { bus.register(it) }
        val webView = Robolectric.buildActivity(android.app.Activity::class.java).setup().get().let { WebView(it) }
        val casino = config.startingAwUrl()

        assertTrue(client.shouldOverrideUrlLoading(webView, casino))
        client.onPageStarted(webView, casino, null)

        val end = System.currentTimeMillis() + 5_000
        while (loads.urls.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(listOf("$casino?fromSportsbook=true"), loads.urls)
        assertTrue(CookieManager.getInstance().getCookie(casino).contains("X-Sportsbook-Region=nj"))
    }
}
