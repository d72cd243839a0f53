package com.cylanix.coremodules.webview

import android.content.Intent
import androidx.activity.ComponentActivity
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.testing.waitUntil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class CoreWebViewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val config = Config(AppDomain.Sportsbook("nj"), "client-token", Environment.Prod(), "5.0")

    /** The account library's session, as the host hands it in. */
    private val session = object : ICoreWebViewSession {
        override val sessionId = "session-1"
        override val token = "auth-1"
    }

    @Before
    fun setUp() {
        CoreConfig.instance.setContext(app)
        CoreConfig.instance.setConfig(config)
        waitUntil { CoreConfig.instance.config == config }
        CoreWebView.authProvider = object : IAuthProvider {
            override fun getSessionAsync(authMode: AuthMode, appDomain: AppDomain?) = CompletableDeferred<ICoreWebViewSession?>(session)
            override fun observableSession(appDomain: AppDomain?): Flow<ICoreWebViewSession?> = flowOf(session)
            override fun keepAlive(appDomain: AppDomain?) = Unit
        }
    }

    private fun loadedView(webViewConfig: CoreWebViewConfig): Pair<CoreWebView, ShadowWebView> {
        val view = CoreWebView(app)
        view.config = webViewConfig
        view.source = "/account/deposit"
        val shadow = shadowOf(view.webView)
        waitUntil { shadow.lastLoadedUrl != null }
        return view to shadow
    }

    @Test
    fun loadsTheConfigsUrlWithCookiesAndSessionAndInjectsTheBridge() {
        val (view, shadow) = loadedView(CoreWebViewConfig(cookies = mapOf("promo" to "spring")))

        shadow.webViewClient.onPageStarted(view.webView, shadow.lastLoadedUrl, null)

        assertEquals("https://account.nj.sportsbook.brand-us.example/account/deposit", shadow.lastLoadedUrl)
        assertEquals("spring", view.cookies["promo"])
        assertEquals("session-1", view.cookies["Session-ID"])
        assertEquals("auth-1", view.cookies["X-Auth-Token"])
        assertTrue(view.webView.settings.userAgentString.endsWith("AppInfo (appDomain/sportsbook; region/nj; version/5.0; platform/android)"))
        assertTrue(shadow.lastEvaluatedJavascript.contains("CoreWebViewAndroid.onMessage(topic, method, payload, uuid)"))
        assertFalse(shadow.lastEvaluatedJavascript.contains("{{replace me}}"))
    }

    @Test
    fun aPageMessageReachesItsPluginAndTheAnswerResolvesThePagePromise() {
        val (_, shadow) = loadedView(CoreWebViewConfig())
        val bridge = shadow.getJavascriptInterface("CoreWebViewAndroid") as com.cylanix.coremodules.webview.bridge.MessageBridge

        bridge.onMessage("core-config", "get", null, "page-7")
        waitUntil { shadow.lastEvaluatedJavascript.orEmpty().startsWith("coreWebView.private.resolvePromise(\"page-7\"") }

        assertTrue(shadow.lastEvaluatedJavascript.startsWith("coreWebView.private.resolvePromise(\"page-7\", true, \"{"))
        assertTrue(shadow.lastEvaluatedJavascript.contains("\\\"clientAuthToken\\\":\\\"client-token\\\""))

        bridge.onMessage("no-such-topic", "get", null, "page-8")
        waitUntil { shadow.lastEvaluatedJavascript.orEmpty().startsWith("coreWebView.private.resolvePromise(\"page-8\"") }
        assertTrue(shadow.lastEvaluatedJavascript.startsWith("coreWebView.private.resolvePromise(\"page-8\", false, \"Unable to resolve a plugin"))
    }

    @Test
    fun aBlockedUrlIsNotLoadedAndADownloadGoesOutside() {
        val blocked = mutableListOf<String>()
        val (view, shadow) = loadedView(CoreWebViewConfig(urlBlockList = listOf(".*/join.*"), onUrlBlocked = { blocked += it }))

        assertTrue(shadow.webViewClient.shouldOverrideUrlLoading(view.webView, "https://account.example/join?from=app"))
        assertFalse(shadow.webViewClient.shouldOverrideUrlLoading(view.webView, "https://account.example/deposit"))
        assertEquals(listOf("https://account.example/join?from=app"), blocked)

        shadow.downloadListener.onDownloadStart("https://files.example/statement.pdf", "ua", "attachment", "application/pdf", 10L)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://files.example/statement.pdf", started.dataString)
    }

    @Test
    fun itsWorkStopsWhenTheScreenThatShowsItIsDestroyed() {
        // The account's session stays observable for the life of the app.
        val sessions = MutableStateFlow<ICoreWebViewSession?>(session)
        CoreWebView.authProvider = object : IAuthProvider {
            override fun getSessionAsync(authMode: AuthMode, appDomain: AppDomain?) = CompletableDeferred<ICoreWebViewSession?>(session)
            override fun observableSession(appDomain: AppDomain?): Flow<ICoreWebViewSession?> = sessions
            override fun keepAlive(appDomain: AppDomain?) = Unit
        }
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val view = CoreWebView(screen.get())
        screen.get().setContentView(view)
        view.config = CoreWebViewConfig(authMode = AuthMode.Normal)
        view.source = "/account/deposit"
        waitUntil { shadowOf(view.webView).lastLoadedUrl != null }
        assertEquals(1, sessions.subscriptionCount.value)

        screen.pause().stop().destroy()

        assertFalse(view.coroutineScope.isActive)
        waitUntil { sessions.subscriptionCount.value == 0 }
    }
}
