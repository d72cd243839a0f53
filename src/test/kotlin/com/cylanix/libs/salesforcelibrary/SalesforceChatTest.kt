package com.cylanix.libs.salesforcelibrary

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.core.libs.account.contract.Onboarding
import com.cylanix.core.libs.account.contract.User
import com.cylanix.core.libs.modalpresenter.AlertActivity
import com.cylanix.core.libs.modalpresenter.ModalActivity
import com.cylanix.core.libs.modalpresenter.ModalPresenter
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig
import com.salesforce.android.chat.core.model.ChatSessionState
import com.salesforce.android.chat.ui.LiveAgentSide
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SalesforceChatTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The signed-in account the chat reads its user from. */
    private val account = Proxy.newProxyInstance(IAccount::class.java.classLoader, arrayOf(IAccount::class.java)) { _, method, _ ->
        when (method.name) {
            "getAuthenticationStatus" -> CompletableDeferred(AuthenticationStatus.AUTHENTICATED)
            "getUserAsync" -> CompletableDeferred(User("u-42", "Ana", "Lee", null, "ana", true, "ana@example.com", null,
                "2024-01-01", Onboarding(false), null, null, null, null, "US", null))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as IAccount

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nextStarted(): Intent {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no activity started")
    }

    @Test
    fun openChatManuallyStartsAChatWithThePreChatDataAndItsEndOffersTheSurvey() {
        CoreConfig.instance.setContext(app)
        CoreConfig.instance.setConfig(Config(AppDomain.Sportsbook("nj"), "token", Environment.Prod(), "1"))
        runCatching { ModalPresenter.instance.initialize() }
        runCatching { CoreIoC.instance.register(IAccount::class.java, account) }
        while (CoreConfig.instance.config == null) Thread.sleep(5)

        SalesforceChat.instance.initialize(SalesforceConfig("org", "deployment", "button", "pod.example"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SalesforceChat.instance.setActivity(activity)
        SalesforceChat.instance.openChatManually()
        idle()

        assertEquals(ChatSessionState.Connected, LiveAgentSide.currentChat().getCurrentSessionState())
        val preChat = LiveAgentSide.preChatData()
        assertEquals("Ana", preChat["First Name"])
        assertEquals("ana@example.com", preChat["Email"])
        assertEquals("u-42", preChat["AccountNumber"])
        assertEquals("Sportsbook", preChat["Product"])
        assertEquals("Authenticated", preChat["Authentication"])

        val sessionId = LiveAgentSide.sessionId()
        LiveAgentSide.endChat()
        Robolectric.buildActivity(AlertActivity::class.java, nextStarted()).setup()
        idle()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val survey = Robolectric.buildActivity(ModalActivity::class.java, nextStarted()).setup().get()
        idle()
        val page = survey.findViewById<ViewGroup>(com.cylanix.core.libs.modalpresenter.R.id.content).getChildAt(0) as CoreWebView
        assertEquals("/chat-survey?sessionId=$sessionId", page.source)
    }
}
