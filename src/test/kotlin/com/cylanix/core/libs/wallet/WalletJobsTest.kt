package com.cylanix.core.libs.wallet

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.cylanix.core.libs.modalpresenter.ModalActivity
import com.cylanix.core.libs.modalpresenter.ModalPresenter
import com.cylanix.core.libs.wallet.trustly.LightboxActivity
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.deeplinks.CoreDeepLinks
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.bridge.MessageBridge
import com.cylanix.testing.waitUntil
import kotlinx.coroutines.Deferred
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start() }
    private val web = server.url("/").toString().trimEnd('/')
    private val appHost = "sportsbookapp://account.sportsbook.prod.example/"

    /** The app's start, as SportsbookApplication runs it; the libraries are one per process. */
    @Before
    fun start() {
        // The Config is one per process too: the first test sets it and later ones keep it.
        CoreConfig.instance.setContext(app)
        if (CoreConfig.instance.config == null) {
            CoreConfig.instance.setConfig(Config(AppDomain.Sportsbook("nj"), "client", Environment.Custom("$web/api/", web), "1"))
            waitUntil { CoreConfig.instance.config != null }
        }
        runCatching { ModalPresenter.instance.initialize() }
        runCatching { Wallet.instance.initialize() }
        runCatching { CoreDeepLinks.instance.initialize() }
        CoreDeepLinks.instance.setHost(appHost)
        Wallet.instance.registerDeepLinks()
    }

    @After
    fun stop() = server.shutdown()

    private fun View.coreWebView(): CoreWebView? = this as? CoreWebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).coreWebView() } }

    /** The modal the presenter started, with the wallet page's CoreWebView in it. */
    private fun shownModal(): Pair<ActivityController<ModalActivity>, CoreWebView> {
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == ModalActivity::class.java.name }
        val controller = Robolectric.buildActivity(ModalActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        var view: CoreWebView? = null
        waitUntil { view = controller.get().window.decorView.coreWebView(); view != null }
        return controller to view!!
    }

    /** Path and query of the page loaded from the Config's host. */
    private fun CoreWebView.loadedPage(): String {
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        val url = Uri.parse(shadowOf(webView).lastLoadedUrl)
        return url.encodedPath + url.encodedQuery?.let { "?$it" }.orEmpty()
    }

    private fun CoreWebView.pageReply(uuid: String): String {
        val shadow = shadowOf(webView)
        waitUntil { shadow.lastEvaluatedJavascript.orEmpty().startsWith("coreWebView.private.resolvePromise(\"$uuid\"") }
        return shadow.lastEvaluatedJavascript
    }

    private fun CoreWebView.send(topic: String, method: String, payload: String?, uuid: String) =
        (shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid") as MessageBridge).onMessage(topic, method, payload, uuid)

    @Test
    fun walletPagesOpenInTheModalWebView() {
        val pages = listOf<Pair<() -> Deferred<*>, String>>(
            { Wallet.instance.showAccountHomeAsync(null) } to "/account",
            { Wallet.instance.depositFundsAsync(null) } to "/account/deposit",
            { Wallet.instance.withdrawFundsAsync(null) } to "/withdrawals",
            { Wallet.instance.topUpFundsAsync(5f, 2f, null) } to "/account/deposit/reload-balance?topUpAmount=5.0&balanceRequired=2.0",
            { Wallet.instance.showActivityAsync(null) } to "/account/activity-statement",
            { Wallet.instance.showTaxAsync(null) } to "/account/tax-information",
            { Wallet.instance.showTransactionsAsync(null) } to "/account/transactions",
        )
        for ((open, path) in pages) {
            open()
            val (controller, view) = shownModal()
            assertEquals(path, view.loadedPage())
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aTopUpReportsTheNewBalanceWhenThePageCompletes() {
        val topUp = Wallet.instance.topUpFundsAsync(5f, 2f, null)
        val (controller, view) = shownModal()
        view.loadedPage()

        view.send("topup-complete", "topUpComplete", """{"result":{"newBalance":"12.5"}}""", "t-1")
        waitUntil { controller.get().isFinishing }
        controller.pause().stop().destroy()
        waitUntil { topUp.isCompleted }

        assertEquals(12.5f, topUp.getCompleted())
    }

    @Test
    fun trustlyDepositRunsTheLightboxAndThePageGetsTheResult() {
        server.enqueue(MockResponse().setBody("<html>choose your bank</html>"))
        server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "/trustly/return?transactionId=T-1&status=2"))
        Wallet.instance.depositFundsAsync(null)
        val (_, view) = shownModal()
        view.loadedPage()

        view.send(
            "payment", "payment/PAY_WITH_MY_BANK_ACH",
            """{"widgetURL":"$web/trustly/lightbox","returnUrl":"$web/trustly/return","cancelUrl":"$web/trustly/cancel",
               "metadata":{"urlScheme":"${appHost}wallet/deposit/trustly-callback"}}""",
            "p-1"
        )
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LightboxActivity::class.java.name, opened.component?.className)
        @Suppress("UNCHECKED_CAST")
        val establish = opened.getSerializableExtra(LightboxActivity.ESTABLISH_DATA) as Map<String, String>
        assertEquals("sandbox".takeIf { CoreConfig.instance.config?.environment !is Environment.Prod }, establish["env"])
        assertEquals("${appHost}wallet/deposit/trustly-callback", establish["metadata.urlScheme"])
        val lightbox = Robolectric.buildActivity(LightboxActivity::class.java, opened).setup()
        assertEquals("/trustly/lightbox", server.takeRequest().path)

        // The bank sends the user back through the app's callback link: the lightbox comes back
        // to the front and goes on, and the page's promise gets the result.
        val handled = CoreDeepLinks.instance.handleLink("${appHost}wallet/deposit/trustly-callback?state=bank")
        waitUntil { handled.isCompleted }
        assertTrue(handled.getCompleted())
        assertTrue(shadowOf(app).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
        lightbox.pause().stop().restart().start().resume()

        val reply = view.pageReply("p-1")
        assertTrue(reply, reply.startsWith("coreWebView.private.resolvePromise(\"p-1\", true, "))
        assertTrue(reply, reply.contains("\\\"status\\\":\\\"success\\\""))
        assertTrue(reply, reply.contains("\\\"transactionId\\\":\\\"T-1\\\""))
        assertTrue(lightbox.get().isFinishing)
    }

    @Test
    fun interchecksOpensTheCustomTabAndInteracLinksGoOutside() {
        Wallet.instance.depositFundsAsync(null)
        val (_, view) = shownModal()
        view.loadedPage()

        view.send("payment", "payment/INTERCHECKS_ACH", """{"data":{"widgetURL":"$web/interchecks/start"}}""", "p-2")
        val tab = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("$web/interchecks/start", tab.dataString)
        // The hosted flow ends on the app's interchecks callback link.
        CoreDeepLinks.instance.handleLink("${appHost}account/deposit/interchecks?status=done")
        val reply = view.pageReply("p-2")
        assertTrue(reply, reply.startsWith("coreWebView.private.resolvePromise(\"p-2\", true, "))
        assertTrue(reply, reply.contains("\\\"status\\\":\\\"success\\\""))

        val webViewClient = shadowOf(view.webView).webViewClient
        assertTrue(webViewClient.shouldOverrideUrlLoading(view.webView, "https://www.interac.ca/en/pay"))
        val outside = shadowOf(app).nextStartedActivity
        assertEquals("https://www.interac.ca/en/pay", outside.dataString)
        waitUntil { shadowOf(view.webView).lastEvaluatedJavascript == "window.history.back();" }
    }

    @Test
    fun aCancelledLightboxAndAFailedInterchecksFlowAreReportedToThePage() {
        server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "/trustly/cancel?reason=user"))
        Wallet.instance.depositFundsAsync(null)
        val (_, view) = shownModal()
        view.loadedPage()

        view.send(
            "payment", "payment/PAY_WITH_MY_BANK_ACH",
            """{"widgetURL":"$web/trustly/lightbox","returnUrl":"$web/trustly/return","cancelUrl":"$web/trustly/cancel"}""", "p-3"
        )
        Robolectric.buildActivity(LightboxActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(view.pageReply("p-3").contains("\\\"status\\\":\\\"cancel\\\""))
        // Nothing is pending any more: the callback link is not handled.
        val late = CoreDeepLinks.instance.handleLink("${appHost}wallet/deposit/trustly-callback")
        waitUntil { late.isCompleted }
        assertEquals(false, late.getCompleted())

        view.send("payment", "payment/INTERCHECKS_ACH", """{"widgetURL":"$web/interchecks/start"}""", "p-4")
        CoreDeepLinks.instance.handleLink("${appHost}account/deposit/interchecks?errorCode=ERR_USER_EXITED_PLAID")
        val reply = view.pageReply("p-4")
        assertTrue(reply, reply.contains("\\\"status\\\":\\\"failure\\\""))
        assertTrue(reply, reply.contains("Tab closed by user"))
    }

    @Test
    fun walletDeepLinksRouteToTheirPages() {
        val links = mapOf(
            "account/deposit" to "/account/deposit",
            "withdrawals" to "/withdrawals",
            "account/deposit?topUpAmount=7&balanceRequired=3" to "/account/deposit/reload-balance?topUpAmount=7.0&balanceRequired=3.0",
            "account/tax-information" to "/account/tax-information",
            "account/activity-statement" to "/account/activity-statement",
            "account/transactions" to "/account/transactions",
        )
        for ((link, path) in links) {
            CoreDeepLinks.instance.handleLink(appHost + link)
            val (controller, view) = shownModal()
            assertEquals(link, path, view.loadedPage())
            controller.pause().stop().destroy()
        }
    }
}
