package com.cylanix.core.libs.accountterms

import com.cylanix.core.libs.accountcommon.CoreWebViewFactory
import com.cylanix.core.libs.accountcommon.usecase.PresentModalWebViewUseCase
import com.cylanix.core.libs.modalpresenter.ModalActivity
import com.cylanix.core.libs.modalpresenter.ModalPresenter
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.CoreWebViewFragment
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountTermsCoreWebViewPluginTest {

    private val app = RuntimeEnvironment.getApplication()
    private val ioc = CoreIoC()
    private val presenter = ModalPresenter(ioc, CoroutineScope(Dispatchers.Unconfined)).apply { initialize() }
    private val plugin = CoreConfig(ioc, CoroutineScope(Dispatchers.Unconfined)).let {
        it.setContext(app)
        it.setConfig(Config(AppDomain.Sportsbook("nj"), "token", Environment.Prod(), "1"))
        AccountTermsCoreWebViewPlugin(PresentModalWebViewUseCase(ioc, CoroutineScope(Dispatchers.Unconfined), CoreWebViewFactory()))
    }
    private val webView = object : ICoreWebView {
        override fun executeJavascript(script: String) {}
        override var config: CoreWebViewConfig? = null
        override val cookies: Map<String, String> = emptyMap()
        override val fragment: CoreWebViewFragment? = null
        override var source: String? = null
    }

    private fun openedModalTitle(url: String): String? {
        plugin.onUrlBlocked(webView, url)
        val intent = shadowOf(app).nextStartedActivity ?: return null
        assertEquals(ModalActivity::class.java.name, intent.component!!.className)
        return presenter.configMap[intent.getStringExtra("UUID_KEY")]!!.titleText
    }

    @Test
    fun termsPrivacyAndProhibitedPersonPagesOpenInATitledModal() {
        assertEquals("Privacy Policy", openedModalTitle("https://account.primary.example/privacy"))
        assertEquals("Prohibited Persons", openedModalTitle("https://account.primary.example/prohibited-person?x=1"))
        assertEquals("Terms of Use", openedModalTitle("https://account.primary.example/terms"))
        assertNull(openedModalTitle("https://sportsbook.primary.example/terms"))
    }
}
