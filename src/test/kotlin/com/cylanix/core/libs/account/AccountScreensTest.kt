package com.cylanix.core.libs.account

import com.cylanix.core.libs.account.usecases.GetAppDomainFromDeepLinkUseCase
import com.cylanix.core.libs.accountbiometrics.AccountBiometrics
import com.cylanix.core.libs.accountcommon.CoreWebViewFactory
import com.cylanix.core.libs.accountcommon.usecase.LogEventUseCase
import com.cylanix.core.libs.accountcommon.usecase.PresentModalWebViewUseCase
import com.cylanix.core.libs.accountprove.AccountProve
import com.cylanix.core.libs.accountsession.SessionManager
import com.cylanix.core.libs.accountterms.AccountTerms
import com.cylanix.core.libs.accounttmx.AccountTmx
import com.cylanix.core.libs.accountverification.AccountVerification
import com.cylanix.core.libs.modalpresenter.ModalActivity
import com.cylanix.core.libs.modalpresenter.ModalPresenter
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.deeplinks.CoreDeepLinks
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account deep links and screen calls open their pages in a titled modal. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val ioc = CoreIoC()
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val presenter = ModalPresenter(ioc, scope).apply { initialize() }
    private val links = CoreDeepLinks(ioc).apply { initialize(); setHost("https://sportsbook.example/") }
    private val account = CoreConfig(ioc, scope).let {
        it.setContext(app)
        it.setConfig(Config(AppDomain.Sportsbook("nj"), "token", Environment.Prod(), "1"))
        Account(ioc, SessionManager.instance, AccountTerms.instance, AccountVerification.instance, AccountTmx.instance,
            AccountProve.instance, AccountBiometrics.instance, GetAppDomainFromDeepLinkUseCase(), LogEventUseCase(ioc), scope,
            CoreWebViewPluginRegistry.instance, PhoneBlockPlugin(ioc), PresentModalWebViewUseCase(ioc, scope, CoreWebViewFactory()))
    }

    private fun openedModalTitle(): String? {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ModalActivity::class.java.name, intent.component!!.className)
        return presenter.configMap[intent.getStringExtra("UUID_KEY")]!!.titleText
    }

    @Test
    fun deepLinksAndScreenCallsOpenTheirModalPages() {
        account.registerDeepLinks()
        links.handleLink("https://sportsbook.example/account/settings")
        assertEquals("Account Settings", openedModalTitle())
        links.handleLink("https://sportsbook.example/account/support")
        assertEquals("Support", openedModalTitle())
        // A bare flag among the link's parameters is no parameter with a value.
        links.handleLink("https://sportsbook.example/account/support?product=sportsbook&region=nj&fromPush")
        assertEquals("Support", openedModalTitle())
        links.handleLink("https://sportsbook.example/account/setup-mfa")
        assertEquals("Two-Step Verification", openedModalTitle())
        links.handleLink("https://sportsbook.example/link/abc")
        assertEquals("Link Account", openedModalTitle())

        account.presentAccountSettingsAsync(AppDomain.Sportsbook("pa"))
        assertEquals("Account Settings", openedModalTitle())
    }
}
