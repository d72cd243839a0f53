/*
 * A web view plugin that recognises account terms, privacy and prohibited-person URLs and, when
 * the web view reports one as blocked, shows it in a modal instead. The same patterns drive both
 * the block check and the title that getTitle picks, so the two must stay in step. Each modal uses
 * the app domain of the web view that raised the event.
 */
package com.cylanix.core.libs.accountterms

import com.cylanix.core.libs.accountcommon.Screen
import com.cylanix.core.libs.accountcommon.usecase.PresentModalWebViewUseCase
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import com.cylanix.core.libs.accountterms.R

public class AccountTermsCoreWebViewPlugin internal constructor(
    private val presentModalWebViewUseCase: PresentModalWebViewUseCase,
) : ICoreWebViewPlugin {
    override val id: String = "cylanix/account-terms/url-blocklist"
    /**
     * Each pattern needs http or https, then account, then one of the listed domains before the
     * path, with primary. allowing any suffix.
     */
    override val urlBlockList: List<String> = listOf(
        "(https|http):\\/\\/account.*(primary\\..*|dev-env\\.example|test-box\\.example|casino-one\\.example|casino-two\\.example)/terms.*",
        "(https|http):\\/\\/account.*(primary\\..*|dev-env\\.example|test-box\\.example|casino-one\\.example|casino-two\\.example)/privacy.*",
        "(https|http):\\/\\/account.*(primary\\..*|dev-env\\.example|test-box\\.example|casino-one\\.example|casino-two\\.example)/prohibited-person.*",
    )
    override val onUrlBlocked: ((iCoreWebView: ICoreWebView, url: String) -> Unit) = { webView, url ->
        val blocked = urlBlockList.any { Regex(it).containsMatchIn(url) }
        if (blocked) {
            // The returned Deferred modal is not awaited, and the web view's app domain overrides
            // the default when it is present.
            presentModalWebViewUseCase.execute(
                screen = Screen.TermsUrlBlocklistPage(
                    url = url,
                    titleRes = getTitle(url),
                ),
                overrideAppDomain = webView.config?.appDomain,
            )
        }
    }

    private fun getTitle(url: String): Int {
        return when {
            Regex("(https|http):\\/\\/account.*(primary\\..*|dev-env\\.example|test-box\\.example|casino-one\\.example|casino-two\\.example)/privacy.*").containsMatchIn(url) -> R.string.account_terms_privacy_policy_title
            Regex("(https|http):\\/\\/account.*(primary\\..*|dev-env\\.example|test-box\\.example|casino-one\\.example|casino-two\\.example)/prohibited-person.*").containsMatchIn(url) -> R.string.account_terms_prohibited_person_title
            else -> R.string.account_terms_terms_title
        }
    }
}
