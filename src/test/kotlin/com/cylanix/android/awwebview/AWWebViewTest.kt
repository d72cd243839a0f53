package com.cylanix.android.awwebview

import android.Manifest
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Bundle
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.cylanix.android.awonfido.AWIxsafen
import com.cylanix.android.awonfido.AWIxsafenActivity
import com.cylanix.android.awwebview.bridges.AWFromJavascriptBridge
import com.cylanix.android.awwebview.bridges.BiometricFromJavascriptBridge
import com.cylanix.android.awwebview.bridges.ProveJavascriptBridge
import com.cylanix.android.awwebview.links.AWWebViewLinkHandler
import com.cylanix.android.awwebview.trustly.LightboxActivity
import com.cylanix.sportsbook.reactnative.AppHost
import com.cylanix.testing.waitUntil
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity
import okhttp3.Credentials
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import java.util.Base64

/**
 * The RN view AWWebViewBridge, from the app's package list, built from its props: its page loads
 * with config and cookies, its cylanix-webview:// actions and JS bridge calls reach their use cases,
 * and their results reach React through onDispatchToReact.
 */
@RunWith(RobolectricTestRunner::class)
class AWWebViewTest {

    /**
     * The screen that hosts React. The view's navigation coordinator starts activities with
     * startActivityIfNeeded, which goes straight to the system's activity manager and not through
     * Instrumentation, where Robolectric records started activities; the host hands it there.
     */
    class Host : FragmentActivity() {
        override fun startActivityIfNeeded(intent: Intent, requestCode: Int, options: Bundle?): Boolean {
            startActivityForResult(intent, requestCode, options)
            return true
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start() }
    private val api = server.url("").toString().trimEnd('/')
    private val activity = Robolectric.buildActivity(Host::class.java).setup().get()
    private val host = AppHost().apply { context.onHostResume(activity) }

    // As on a device, starting an activity that no app handles fails: every cylanix-webview:// URL
    // also goes to ExternalUrlPolicy, which hands non-http URLs outside.
    init { shadowOf(app).checkActivities(true) }

    private val config = mapOf(
        "domain" to 1.0, "region" to "nj", "environment" to 3.0, "partialUserAgent" to "FDApp/1",
        "sessionData" to mapOf("id" to "auth-1", "sessionId" to "s-1", "loginToken" to "l-1"),
        "cookies" to mapOf("promo" to "p-1"),
        "callbackUrl" to "sportsbookapp://account.sportsbook.example/",
    )

    @After
    fun tearDown() {
        server.shutdown()
        host.destroy()
        // The ID-scan SDK and the library graph are one per process: the next test starts clean.
        AWIxsafen.instance.setResultCallback(null)
        AWIxsafen.instance.setNavigationCallback(null)
        AWWebView::class.java.getDeclaredField("libraryComponent").apply { isAccessible = true }.set(null, null)
    }

    private fun view(config: Map<String, Any?> = this.config, vararg props: Pair<String, Any?>) =
        host.js.createView("AWWebViewBridge", mapOf("config" to config, "page" to 2.0, *props)) as AWWebView

    private val AWWebView.web get() = findViewById<WebView>(R.id.webview)

    /** The actions dispatched to React through onDispatchToReact, by type. */
    private fun actions(type: String) = host.js.events.filter { it.name == "onDispatchToReact" }
        .map { it.data as Map<*, *> }.filter { it["type"] == "aw-webview/bridge/to-react/$type" }.map { it["payload"] }

    private fun AWWebView.open(url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url)

    private fun AWWebView.lastScript() = shadowOf(web).lastEvaluatedJavascript.orEmpty()

    private fun jwt() = listOf("""{"alg":"none"}""", """{"exp":${System.currentTimeMillis() / 1000 + 600}}""", "")
        .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

    @Test
    fun thePageLoadsWithItsConfigAndCookies() {
        val view = view()
        waitUntil { shadowOf(view.web).lastLoadedUrl != null }
        assertEquals("https://account.nj.sportsbook.dev.fndl.dev/account/deposit", shadowOf(view.web).lastLoadedUrl)
        assertTrue(view.web.settings.userAgentString.contains("FDApp/1"))

        // The sportsbook's cookies go to the casino's domain too.
        for (domain in listOf(".sportsbook.dev.fndl.dev", ".casino.dev.fndl.dev")) {
            val cookies = CookieManager.getInstance().getCookie(domain).split("; ").associate { it.substringBefore('=') to it.substringAfter('=') }
            assertEquals("Webview", cookies["renderMode"])
            assertEquals(listOf("auth-1", "l-1", "s-1"), listOf(cookies["X-Auth-Token"], cookies["X-Login-Token"], cookies["Session-ID"]))
            assertEquals(listOf("p-1", "nj", "nj"), listOf(cookies["promo"], cookies["X-Region"], cookies["X-Sportsbook-Region"]))
            assertEquals(listOf("true", "true"), listOf(cookies["url-native-trustly"], cookies["url-top-up-complete"]))
            // The deposit page is the page to go back to after a login.
            assertEquals("/account/deposit", JSONObject(cookies["wrapperAppConfig"]!!).getString("postLoginRedirect"))
        }
    }

    @Test
    fun urlSchemeActionsCloseTopUpAndRunTheTrustlyLightbox() {
        val view = view(config, "handleUrlBlocklist" to listOf(".*/blocked.*"))
        waitUntil { shadowOf(view.web).lastLoadedUrl != null }

        assertTrue(view.open("cylanix-webview://close"))
        val close = actions("close-request-action").single() as Map<*, *>
        assertEquals(listOf("auth-1", "l-1", "s-1"), listOf(close["id"], close["loginToken"], close["sessionId"]))
        assertTrue(view.open("cylanix-webview://payments/top-up-complete?newBalance=12.5"))
        assertEquals(listOf(mapOf("newBalance" to 12.5)), actions("top-up-complete-action"))
        assertTrue(view.open("https://account.nj.sportsbook.dev.fndl.dev/blocked"))
        assertEquals(mapOf("url" to "https://account.nj.sportsbook.dev.fndl.dev/blocked", "handled" to false), actions("handled-url").last())

        // The lightbox: the bank's page, then, after the user came back through the app's link,
        // its redirect to the return URL, whose result the page gets.
        server.enqueue(MockResponse().setBody("<html>choose your bank</html>"))
        server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "/trustly/return?transactionId=T-1&status=2"))
        val establish = """{"widgetURL":"$api/trustly/lightbox","returnUrl":"$api/trustly/return","cancelUrl":"$api/trustly/cancel"}"""
        val data = Base64.getEncoder().encodeToString(establish.toByteArray())
        // The page's callback path may carry slashes at either end; the result URL takes it without them.
        assertTrue(view.open("cylanix-webview://payments/launch-trustly-lightbox?data=$data&callbackPath=/wallet/deposit/result/"))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(LightboxActivity::class.java.name, opened.component?.className)
        @Suppress("UNCHECKED_CAST")
        val sent = opened.getSerializableExtra("ESTABLISH_DATA") as Map<String, String>
        assertEquals("sandbox", sent["env"])
        assertEquals("sportsbookapp://account.sportsbook.example/wallet/deposit/trustly-callback", sent["metadata.urlScheme"])
        val lightbox = Robolectric.buildActivity(LightboxActivity::class.java, opened).setup()
        assertEquals("/trustly/lightbox", server.takeRequest().path)

        assertFalse(AWWebViewLinkHandler.instance.handleLink("sportsbookapp://account.sportsbook.example/wallet/deposit"))
        assertTrue(AWWebViewLinkHandler.instance.handleLink(sent["metadata.urlScheme"]!!))
        assertTrue(shadowOf(activity).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
        lightbox.pause().stop().restart().start().resume()

        val result = "https://account.nj.sportsbook.dev.fndl.dev/wallet/deposit/result?success=true&data="
        waitUntil { shadowOf(view.web).lastLoadedUrl.startsWith(result) }
        val reported = JSONObject(String(Base64.getDecoder().decode(shadowOf(view.web).lastLoadedUrl.removePrefix(result))))
        assertEquals(listOf("T-1", "2"), listOf(reported.getString("transactionId"), reported.getString("status")))
        assertTrue(lightbox.get().isFinishing)
    }

    @Test
    fun urlSchemeCallsWithMissingOrBadParamsStartNothing() {
        val view = view()
        val notJson = Base64.getEncoder().encodeToString("not json".toByteArray())
        for (url in listOf(
            "cylanix-webview://payments/launch-trustly-lightbox?callbackPath=wallet",
            "cylanix-webview://payments/launch-trustly-lightbox?data=$notJson&callbackPath=wallet",
            "cylanix-webview://payments/top-up-complete?newBalance=abc",
            "cylanix-webview://payments/refund",
            "cylanix-webview://wallet/open",
        )) view.open(url)
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.component != null })
        assertTrue(actions("top-up-complete-action").isEmpty())
    }

    @Test
    fun idScanAndBiometricsSwitchedOffByTheConfigDoNothingNative() {
        val view = view(config + mapOf("idScanEnabled" to false, "biometricsEnabled" to false))
        val wrapper = shadowOf(view.web).getJavascriptInterface("FD_AW_Wrapper") as AWFromJavascriptBridge
        wrapper.launchMultiCountryIdScan(jwt(), "DRIVING_LICENCE", "NONE", "US")
        waitUntil { view.lastScript().startsWith("FD_AW_Wrapper.idScanFailed(") }
        assertTrue(view.lastScript().contains("ID Scan is Disabled"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        (shadowOf(view.web).getJavascriptInterface("FD_AW_NativeBiometrics") as BiometricFromJavascriptBridge).checkAvailability("aw-test")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.lastScript().startsWith("FD_AW_Biometrics"))
    }

    @Test
    fun javascriptBridgesReachTheirUseCases() {
        val view = view()
        val wrapper = shadowOf(view.web).getJavascriptInterface("FD_AW_Wrapper") as AWFromJavascriptBridge

        wrapper.launchMultiCountryIdScan("token", "PASSPORT", "NONE", "US")
        waitUntil { view.lastScript().startsWith("FD_AW_Wrapper.idScanFailed(") }

        // A valid scan opens the capture through the host screen; its result reaches the page.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        wrapper.launchMultiCountryIdScan(jwt(), "DRIVING_LICENCE", "NONE", "US")
        val launched = shadowOf(activity).nextStartedActivity
        assertEquals(AWIxsafenActivity::class.java.name, launched.component?.className)
        val scan = Robolectric.buildActivity(AWIxsafenActivity::class.java, launched).setup().get()
        val request = shadowOf(scan).nextStartedActivityForResult
        val capture = Robolectric.buildActivity(IxsafenActivity::class.java, request.intent).setup().get()
        capture.window.decorView.findViewWithTag<Button>("capture").performClick()
        shadowOf(scan).receiveResult(request.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        waitUntil { view.lastScript() == """FD_AW_Wrapper.idScanSuccess({"result":{"document":"DRIVING_LICENCE"}})""" }
        assertEquals(listOf(mapOf("result" to false), mapOf("result" to true)), actions("id-scan-result"))

        wrapper.obtainTmxProfile("tmx-1")
        waitUntil { actions("tmx-profiling-result").isNotEmpty() }
        assertEquals("tmx-1", (actions("tmx-profiling-result").single() as Map<*, *>)["sessionId"])

        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val biometrics = shadowOf(view.web).getJavascriptInterface("FD_AW_NativeBiometrics") as BiometricFromJavascriptBridge
        biometrics.checkAvailability("aw-test")
        waitUntil { view.lastScript().startsWith("FD_AW_Biometrics.checkAvailabilityResponse(") }
        assertEquals("NO_DATA", JSONObject(view.lastScript().substringAfter('(').substringBeforeLast(')')).getString("biometrics"))
    }

    @Test
    fun aBiometricPromotionCancelledWithBackIsDeclinedAndTheLoginFlowStillCompletes() {
        val view = view()
        val wrapper = shadowOf(view.web).getJavascriptInterface("FD_AW_Wrapper") as AWFromJavascriptBridge
        val biometrics = shadowOf(view.web).getJavascriptInterface("FD_AW_NativeBiometrics") as BiometricFromJavascriptBridge
        biometrics.promoteAndWriteData("secret", "aw-test")
        waitUntil { activity.supportFragmentManager.findFragmentByTag("BiometricPromoteDialog") != null }
        (activity.supportFragmentManager.findFragmentByTag("BiometricPromoteDialog") as DialogFragment).requireDialog().cancel()
        waitUntil { view.lastScript() == "FD_AW_Biometrics.promoteAndWriteDataResponse('DECLINED');" }

        // The promotion no longer holds back the end of the login flow.
        wrapper.internalNavigation("login")
        wrapper.internalNavigation("account")
        waitUntil { actions("login-flow-completed").isNotEmpty() }
    }

    @Test
    fun userDataFromThePageReachesReactWithItsBalance() {
        val wrapper = shadowOf(view().web).getJavascriptInterface("FD_AW_Wrapper") as AWFromJavascriptBridge
        wrapper.setUserData("""{"userId":"u-1","username":"bob","balance":12.5,"hasDeposited":true}""")
        waitUntil { actions("set-user-data").isNotEmpty() }
        val user = actions("set-user-data").single() as Map<*, *>
        assertEquals(listOf("u-1", 12.5, true), listOf(user["userId"], user["balance"], user["hasDeposited"]))
    }

    @Test
    fun provePrefillFillsThePageFromTheIdentityServer() {
        server.dispatcher = object : Dispatcher() {
            var finalTarget = ""
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                if (url.encodedPath != "/prove/auth" && (request.getHeader("Authorization") != Credentials.basic("client-token", "") ||
                        request.getHeader("X-Auth-Token") != "auth-1")) return MockResponse().setResponseCode(401)
                return when (url.encodedPath) {
                    "/mobile-auth/start" -> {
                        val body = JSONObject(request.body.readUtf8())
                        finalTarget = body.getString("finalTargetUrl")
                        MockResponse().setBody(JSONObject().put("redirectTargetUrl", url.resolve("/prove/auth")).toString())
                    }
                    "/prove/auth" -> MockResponse().setResponseCode(302).setHeader("Location", "$finalTarget?vfp=vfp-42")
                    "/mobile-auth/finish" ->
                        if (url.queryParameter("vfp") == "vfp-42") MockResponse().setBody("""{"mobileNumber":"5550001111"}""")
                        else MockResponse().setResponseCode(400)
                    "/kyc/pre-fill" -> {
                        val body = JSONObject(request.body.readUtf8())
                        MockResponse().setBody(JSONObject().put("phone", body.getString("phoneNumber")).put("ssnLast4", body.getString("last4")).toString())
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        val view = view(config + mapOf("environment" to 6.0, "customEnvApi" to api, "customEnvWeb" to api, "clientAuthToken" to "client-token"))
        val prove = shadowOf(view.web).getJavascriptInterface("FD_AW_Prove") as ProveJavascriptBridge

        prove.provePrefill("1234")
        waitUntil { view.lastScript().startsWith("FD_AW_Prove.onSuccessPrefillData(") }
        val prefill = JSONObject(JSONObject("""{"s":${view.lastScript().substringAfter('(').substringBeforeLast(')')}}""").getString("s")).getJSONObject("data")
        assertEquals(listOf("5550001111", "1234"), listOf(prefill.getString("phone"), prefill.getString("ssnLast4")))
    }
}
