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
import com.cylanix.sportsbook.connectivity.NetworkUtilImp
import com.cylanix.sportsbook.events.FDGameLaunchIntercepted
import com.cylanix.sportsbook.events.RegistrationCompleteIntercepted
import com.cylanix.sportsbook.flows.ProductMatchingUrlChange
import com.cylanix.sportsbook.webview.policies.AccountAndWalletWebViewPolicy
import com.cylanix.sportsbook.webview.policies.AppExperienceWebViewPolicy
import com.cylanix.sportsbook.webview.policies.GameLaunchWebViewPolicy
import com.cylanix.sportsbook.webview.policies.MultiWebViewPolicy
import com.cylanix.sportsbook.webview.policies.ProductMatchingWebViewPolicy
import com.cylanix.sportsbook.webview.policies.RegistrationCompleteWebViewPolicy
import com.cylanix.sportsbook.webview.policies.RestrictNonUSAccessEvent
import com.cylanix.sportsbook.webview.policies.SportsbookVersionAvailable
import com.cylanix.sportsbook.webview.policies.ValidatingUrlWebViewPolicy
import com.cylanix.sportsbook.webview.storage.SportsBookCookieManagerImp
import android.net.Uri
import android.webkit.WebResourceRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    class Seen {
        val events = CopyOnWriteArrayList<Any>()
        @Subscribe fun on(e: FDGameLaunchIntercepted) { events += e }
        @Subscribe fun on(e: RegistrationCompleteIntercepted) { events += e }
        @Subscribe fun on(e: ProductMatchingUrlChange) { events += e }
        @Subscribe fun on(e: SportsbookVersionAvailable) { events += e }
        @Subscribe fun on(e: RestrictNonUSAccessEvent) { events += e }
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun policiesActOnGameLaunchesRegistrationInvalidUrlsVersionCookiesAndNonUsVisitors() {
        val state = StateStore().apply { setState("PA") }
        val client = SportsbookWebViewClient(MultiWebViewPolicy(GameLaunchWebViewPolicy(bus, state, config, cookies),
            RegistrationCompleteWebViewPolicy(bus), ValidatingUrlWebViewPolicy(NetworkUtilImp(app)), ProductMatchingWebViewPolicy(bus),
            AppExperienceWebViewPolicy(bus, config, cookies), AccountAndWalletWebViewPolicy(cookies, config, state, bus)))
        val seen = Seen().also { bus.register(it) }
        val webView = Robolectric.buildActivity(android.app.Activity::class.java).setup().get().let { WebView(it) }
        val page = "https://sportsbook.examplebook.example/home"
        CookieManager.getInstance().setCookie(page, "X-Sportsbook-Version=2")
        CookieManager.getInstance().setCookie(page, "X-Geoip-Region-Country=ca")

        assertTrue(client.shouldOverrideUrlLoading(webView, "https://casino.examplebook.example/launch-game?id=7"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "not a url"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://account.examplebook.example/registrationComplete.do"))
        client.shouldOverrideUrlLoading(webView, "https://account.examplebook.example/registrationComplete.do?again")
        client.onPageStarted(webView, page, null)
        client.shouldInterceptRequest(webView, request(page))
        client.shouldInterceptRequest(webView, request(page))

        val end = System.currentTimeMillis() + 5_000
        while (seen.events.size < 5 && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(200)
        // the registration and the non-US visit are reported once each
        assertEquals(5, seen.events.size)
        assertEquals(setOf(FDGameLaunchIntercepted("https://casino.examplebook.example/#/launch-game?id=7", ""), RegistrationCompleteIntercepted,
            ProductMatchingUrlChange(page), SportsbookVersionAvailable("2"), RestrictNonUSAccessEvent), seen.events.toSet())
    }
}
