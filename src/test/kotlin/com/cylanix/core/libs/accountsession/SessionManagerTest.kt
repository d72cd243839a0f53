package com.cylanix.core.libs.accountsession

import android.content.Intent
import android.util.Base64
import android.view.ViewGroup
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import com.cylanix.core.libs.account.contract.PriorSession
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.accountbiometrics.contract.BiometricsAvailability
import com.cylanix.core.libs.accountbiometrics.contract.GetCredentialsResult
import com.cylanix.core.libs.accountbiometrics.contract.IAccountBiometrics
import com.cylanix.core.libs.accountcommon.usecase.LogEventUseCase
import com.cylanix.core.libs.accountfitforplay.FitForPlayResult
import com.cylanix.core.libs.accountfitforplay.ui.FitForPlayActivity
import com.cylanix.core.libs.accountfitforplay.ui.FitForPlayViewModel
import com.cylanix.core.libs.accountsession.keychain.AlgorithmParameters
import com.cylanix.core.libs.accountsession.keychain.CipherProvider
import com.cylanix.core.libs.accountsession.keychain.Cryptographer
import com.cylanix.core.libs.accountsession.keychain.KeyProvider
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.model.Token
import com.cylanix.core.libs.accountsession.store.datasource.PersistentSessionDataSource
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import com.cylanix.core.libs.accountsession.utils.DateFormatter
import com.cylanix.core.libs.apiidentities.CoreApiIdentities
import com.cylanix.core.libs.modalpresenter.ModalActivity
import com.cylanix.core.libs.modalpresenter.ModalPresenter
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.events.CoreEvents
import com.cylanix.coremodules.events.contract.Event
import com.cylanix.coremodules.events.contract.ICoreEvents
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.px.contract.ICorePx
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.bridge.MessageBridge
import com.cylanix.security.TestAndroidKeyStore
import com.cylanix.testing.waitUntil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.security.Security
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit

/** The session manager as the program builds it (its Dagger graph on CoreIoC.instance), against a local server. */
// A sandbox of its own (the extra instrumented package only sets it apart): CoreIoC and CoreConfig
// are one per sandbox, and a config collector left by another class would hold up setConfig.
@org.robolectric.annotation.Config(instrumentedPackages = ["com.cylanix.core.libs.accountsession.test"])
@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    /** One server and config for the class: CoreConfig is one per process and hands a new config on asynchronously. */
    companion object {
        private val server = MockWebServer().apply { start() }
        private val config = server.url("/").toString().let { Config(AppDomain.Sportsbook("pa"), "client-token", Environment.Custom(it, it), "1") }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val events = Collections.synchronizedList(mutableListOf<Event>())
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val now = System.currentTimeMillis() / 1000

    /** The host's PX module, passing requests through. */
    private val px = object : ICorePx {
        override fun getVid() = ""
        override fun setUserId(userId: String?) {}
        override fun getRequestHeadersAsync(url: String) = CompletableDeferred(emptyMap<String, String>())
        override fun handleFailedRequestAsync(statusCode: Int, responseBody: String) = throw UnsupportedOperationException()
        override val events = emptyFlow<Nothing>()
        override val pxInterceptor = Interceptor { it.proceed(it.request()) }
    }

    /** The device's biometric store, holding saved credentials. */
    private val biometrics = object : IAccountBiometrics {
        override fun getAvailability() = CompletableDeferred(BiometricsAvailability.DATA)
        override fun getCredentialsResult() = CompletableDeferred<GetCredentialsResult>(GetCredentialsResult.Success("""{"email":"sam@example.com","password":"pw"}"""))
    }

    /** java.security is shared by all sandboxes: this sandbox's key store stands in for the test only. */
    private val otherKeyStore = Security.getProvider("AndroidKeyStore")

    @Before
    fun setUp() {
        Security.removeProvider("AndroidKeyStore")
        TestAndroidKeyStore.install()
        val ioc = CoreIoC.instance
        runCatching { CoreApiIdentities(ioc).initialize() }
        runCatching { ioc.register(ICorePx::class.java, px) }
        runCatching { ioc.register(IAccountBiometrics::class.java, biometrics) }
        runCatching { CoreEvents.instance.initialize() }
        runCatching { ModalPresenter.instance.initialize() }
        ioc.resolve(ICoreEvents::class.java).observableEvents.onEach { events += it }.launchIn(scope)
        CoreConfig.instance.setContext(app)
        CoreConfig.instance.setConfig(config)
        waitUntil { CoreConfig.instance.config == config }
    }

    @After
    fun tearDown() {
        scope.cancel()
        Security.removeProvider("AndroidKeyStore")
        otherKeyStore?.let { Security.addProvider(it) }
        while (server.takeRequest(100, TimeUnit.MILLISECONDS) != null) Unit
    }

    private fun <T> Deferred<T>.get(): T {
        waitUntil { isCompleted }
        return runBlocking { await() }
    }

    private fun jwt(claims: String) = listOf("""{"alg":"none"}""", claims, "sig")
        .joinToString(".") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }

    private fun sessionResponse(id: String, auth: String, login: String, date: Date = Date()) = MockResponse()
        .setHeader("Date", DateFormatter().format(date))
        .setBody("""{"sessions":[{"session_id":"$id","id":"$auth","login_token":"$login"}]}""")

    private fun status(manager: SessionManager) = manager.getAuthenticationStatus(null).get()

    private fun nextStarted(type: Class<*>): Intent {
        var intent = shadowOf(app).nextStartedActivity
        waitUntil { intent?.component?.className == type.name || run { intent = shadowOf(app).nextStartedActivity; false } }
        return intent!!
    }

    /** The modal the presenter starts, with the CoreWebView it shows. */
    private fun modal(): Pair<ActivityController<ModalActivity>, CoreWebView> {
        val controller = Robolectric.buildActivity(ModalActivity::class.java, nextStarted(ModalActivity::class.java)).setup()
        val content = controller.get().findViewById<ViewGroup>(com.cylanix.core.libs.modalpresenter.R.id.content)!!
        waitUntil { content.childCount > 0 }
        return controller to content.getChildAt(0) as CoreWebView
    }

    private fun CoreWebView.post(topic: String, method: String, payload: String?) =
        (shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid") as MessageBridge).onMessage(topic, method, payload, null)

    @Test
    fun aLoginTokenGetsASessionKeptEncryptedThatReadsTheUserAndPriorSessionAndIsClearedWithADelete() {
        val auth = jwt("""{"exp":${now + 3600},"crt":$now}""")
        val login = jwt("""{"exp":${now + 7200},"crt":$now}""")
        server.enqueue(sessionResponse("s-1", auth, login))
        val manager = SessionManager()

        assertEquals("s-1", manager.getSessionAsync(SessionHint.UseLoginToken("login-0")).get()!!.sessionId)
        server.takeRequest().let { assertEquals("POST /sessions", "${it.method} ${it.path}") }
        val stored = app.getSharedPreferences("AccountSessionStorage", 0).all.values.joinToString()
        assertTrue(stored.isNotEmpty())
        assertFalse(stored.contains(auth) || stored.contains(login) || stored.contains("s-1"))
        assertEquals(AuthenticationStatus.AUTHENTICATED, status(manager))
        assertEquals(login, manager.getLoginTokenAsync().get())

        server.enqueue(MockResponse().setBody("""{"users":[{"id":"u-1","username":"sam","has_deposited":true,"email":"sam@example.com","country":"US","onboarding":{"active":false},"date_created":"2020-01-01"}]}"""))
        assertEquals("sam", manager.getUserAsync(SessionHint.Local, null).get()!!.username)
        server.takeRequest().let { assertEquals("/users/current $auth", "${it.path} ${it.getHeader("X-Auth-Token")}") }

        server.enqueue(MockResponse().setBody("""{"created_date":"2024-05-01T10:00:00Z"}"""))
        assertEquals(PriorSession("2024-05-01T10:00:00Z"), manager.getPriorSession().get())
        assertEquals("/sessions/prior-session", server.takeRequest().path)

        server.enqueue(MockResponse())
        manager.clearSession(null)
        server.takeRequest(10, TimeUnit.SECONDS)!!.let { assertEquals("DELETE /sessions/$auth", "${it.method} ${it.path}") }
        waitUntil { status(manager) == AuthenticationStatus.UNAUTHENTICATED }
    }

    @Test
    fun clearingOneProductsStoredSessionKeepsTheOtherProductsSession() {
        val log = LogSessionEventUseCase(LogEventUseCase(CoreIoC.instance))
        val parameters = AlgorithmParameters()
        val storage = PersistentSessionDataSource(CoreIoC.instance, Cryptographer(), KeyProvider(parameters, log), CipherProvider(parameters, log))
        storage.set("session-casino", RefreshableSession("s-casino", Token("auth-c"), Token("login-c")))
        storage.set("session-sportsbook", RefreshableSession("s-sportsbook", Token("auth-s"), Token("login-s")))

        storage.clear("session-sportsbook")
        assertNull(storage.get("session-sportsbook"))
        assertEquals("s-casino", storage.get("session-casino")?.sessionId)
    }

    @Test
    fun keepAlivePostponesTheExpiryThatThenDeletesTheSession() {
        val serverNow = Date(now * 1000)
        val auth = jwt("""{"exp":${now + 3600},"crt":$now}""")
        server.enqueue(sessionResponse("s-2", auth, jwt("""{"exp":${now + 3},"crt":$now}"""), serverNow))
        server.enqueue(MockResponse())
        val manager = SessionManager()
        manager.getSessionAsync(SessionHint.UseLoginToken("login-0")).get()
        server.takeRequest()

        Thread.sleep(2_000)
        manager.keepAlive(null)
        // Past the session's three seconds: kept alive, nothing is deleted yet.
        assertNull(server.takeRequest(1_500, TimeUnit.MILLISECONDS))

        server.takeRequest(10, TimeUnit.SECONDS)!!.let { assertEquals("DELETE /sessions/$auth", "${it.method} ${it.path}") }
        waitUntil { status(manager) == AuthenticationStatus.UNAUTHENTICATED }
    }

    @Test
    fun theLoginModalShowsTheCoreWebViewOnLoginAndTheSessionThePagePostsIsReturned() {
        val manager = SessionManager().apply { initialize() }
        val result = manager.getSessionAsync(SessionHint.Normal)
        val (modal, page) = modal()
        assertEquals("/login", page.source)

        val session = JSONObject().put("sessionId", "s-web").put("authToken", jwt("""{"exp":${now + 3600},"crt":$now}""")).put("loginToken", jwt("""{"exp":${now + 7200},"crt":$now}"""))
        page.post("account-session", "new", JSONObject().put("session", session).toString())
        Thread.sleep(300)
        waitUntil { page.post("flow-complete", "complete", null); modal.get().isFinishing }
        modal.pause().stop().destroy()

        assertEquals("s-web", result.get()!!.sessionId)
        assertEquals(AuthenticationStatus.AUTHENTICATED, status(manager))
    }

    @Test
    fun aFailedBiometricLoginIsReportedAsLoginFailedAndAnMfaRequiredAnswerIsHandedToTheLoginPage() {
        val failed = """{"errors":[{"code":"AUTH.3","summary":"Wrong password","details":{"remaining_attempts":2}}]}"""
        val mfa = """{"errors":[{"code":"MFA.1","summary":"Code required"}]}"""
        for (body in listOf(failed, mfa)) {
            server.enqueue(MockResponse().setResponseCode(401).setBody(body))
            SessionManager().getSessionAsync(SessionHint.BiometricsOrNormal)
            nextStarted(FitForPlayActivity::class.java)
            FitForPlayViewModel(coroutineScope = CoroutineScope(Dispatchers.Unconfined)).onResult(FitForPlayResult.Yes("Yes, I am"))

            val page = modal().second
            assertEquals("/login", page.source)
            assertEquals(body, page.config!!.cookies["fd_native_biometrics_error"])
            val request = server.takeRequest()
            assertEquals("POST /sessions", "${request.method} ${request.path}")
            assertEquals("sam@example.com", JSONObject(request.body.readUtf8()).getString("email"))
            ModalPresenter.instance.dismissAllModals()
        }
        waitUntil { events.any { it.name == "Login Failed" } }
        val reported = events.filter { it.name == "Login Failed" }.map { JSONObject(it.data!!) }
        assertEquals(listOf("AUTH.3"), reported.map { it.getString("Error Code") })
        assertEquals(2, reported.single().getInt("Remaining Login Attempts"))
    }
}
