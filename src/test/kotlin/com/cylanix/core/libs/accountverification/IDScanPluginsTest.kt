package com.cylanix.core.libs.accountverification

import android.Manifest
import android.widget.Button
import com.cylanix.core.libs.accountverification.incode.IncodeIDScanOnMessageHandler
import com.cylanix.core.libs.accountverification.incode.IncodeWrapperActivity
import com.cylanix.core.libs.accountverification.ixsafen.IxsafenIDScanOnMessageHandler
import com.cylanix.core.libs.accountverification.ixsafen.IxsafenWrapperActivity
import com.cylanix.core.libs.accountverification.plugin.IncodeIDScanPlugin
import com.cylanix.core.libs.accountverification.plugin.IxsafenIDScanPlugin
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreWebViewFragment
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.ixsafen.android.sdk.capture.ui.IxsafenActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64
import java.util.concurrent.TimeUnit

/** incode-idscan/get and ixsafen-idscan/get start their wrapper activities and answer with the flow's result. */
@RunWith(RobolectricTestRunner::class)
class IDScanPluginsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val webView = object : ICoreWebView {
        override fun executeJavascript(script: String) {}
        override var config: CoreWebViewConfig? = null
        override val cookies: Map<String, String> = emptyMap()
        override val fragment: CoreWebViewFragment? = null
        override var source: String? = null
    }

    init {
        ((CoreIoC.instance.resolve(ICoreConfig::class.java) ?: CoreConfig(CoreIoC.instance, CoroutineScope(Dispatchers.Unconfined))) as CoreConfig).apply {
            setContext(app)
            setConfig(Config(AppDomain.Sportsbook("nj"), "token", Environment.QA(), "1"))
        }
    }

    private val ixsafen = IxsafenIDScanPlugin(IxsafenIDScanOnMessageHandler(CoreIoC.instance))

    private fun ixsafenScan(body: String) = CompletableDeferred<String>().also { ixsafen.onMessage(webView, "ixsafen-idscan", "get", body, it) }

    @Test
    fun ixsafenScanRunsTheCaptureFlowAndAnswersWithTheDocument() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val token = listOf("{}", """{"exp":${System.currentTimeMillis() / 1000 + 600}}""", "")
            .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
        val answer = ixsafenScan("""{"token":"$token","document":"DRIVING_LICENCE"}""")

        val started = shadowOf(app).nextStartedActivity
        assertEquals(IxsafenWrapperActivity::class.java.name, started.component?.className)
        val wrapper = Robolectric.buildActivity(IxsafenWrapperActivity::class.java, started).setup().get()
        val request = shadowOf(wrapper).nextStartedActivityForResult
        val capture = Robolectric.buildActivity(IxsafenActivity::class.java, request.intent).setup().get()
        capture.window.decorView.findViewWithTag<Button>("capture").performClick()
        shadowOf(wrapper).receiveResult(request.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)

        assertEquals("""{"result":{"document":"DRIVING_LICENCE"}}""", answer.getCompleted())
    }

    @Test
    fun ixsafenScanRefusesABlankTokenAndAnUnknownDocument() {
        assertEquals("INVALID_TOKEN", failureType(ixsafenScan("""{"token":" ","document":"DRIVING_LICENCE"}""").getCompleted()))
        assertEquals("UNSUPPORTED_DOCUMENT", failureType(ixsafenScan("""{"token":"t","document":"PASSPORT"}""").getCompleted()))
    }

    @Test
    fun incodeScanStartsTheWelcomeWorkflowAndAnswersItsError() {
        val server = MockWebServer().apply { enqueue(MockResponse().setResponseCode(500)); start() }
        val answer = CompletableDeferred<String>()
        IncodeIDScanPlugin(IncodeIDScanOnMessageHandler(CoreIoC.instance))
            .onMessage(webView, "incode-idscan", "get", """{"token":"external-1","api_url":"${server.url("/")}"}""", answer)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(IncodeWrapperActivity::class.java.name, started.component?.className)
        Robolectric.buildActivity(IncodeWrapperActivity::class.java, started).setup()
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS))

        assertEquals("UNKNOWN_ERROR", failureType(runBlocking { withTimeout(5000) { answer.await() } }))
        server.shutdown()
    }

    private fun failureType(json: String) = JSONObject(json).getJSONObject("failure").getString("type")
}
