/*
 * Exposes MFA setup as an asynchronous call. A lazily built shared instance holds CoreIoC, a
 * shared MFAModalPresenter and its own coroutine scope. initialize registers it in the container
 * under IAccountMFA so other code can resolve it. setupMFAAsync launches a presentation of the
 * set-up-mfa page and hands back an object that the presenter's completion callback finishes.
 */
package com.cylanix.core.libs.accountmfa

import com.cylanix.core.libs.accountmfa.contract.IAccountMFA
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.ioc.TypeAlreadyRegistered
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView

import kotlinx.coroutines.h_2
import kotlinx.coroutines.l0_2
import kotlinx.coroutines.m0_2
import kotlinx.coroutines.r0_2
import kotlinx.coroutines.y0_2
import kotlinx.coroutines.y_2

class AccountMFA internal constructor(
    private val coreIoC: ICoreIoC,
    private val presenter: IMFAModalPresenter,
    private val scope: l0_2,
) : IAccountMFAOwner, IAccountMFA {
    companion object {
        /**
         * One presenter, built on first use and shared by instance; its factory wraps each context
         * in a new CoreWebView.
         */
        private val mfaModalPresenter: IMFAModalPresenter by lazy {
            MFAModalPresenter(
                coreIoC = CoreIoC.instance,
                coreWebViewFactory = ICoreWebViewFactory { CoreWebView(it) },
                coroutineScope = m0_2.a(y0_2.c())
            )
        }

        val instance: AccountMFA by lazy {
            AccountMFA(
                coreIoC = CoreIoC.instance,
                presenter = mfaModalPresenter,
                scope = m0_2.a(y0_2.c())
            )
        }
    }

    @Throws(TypeAlreadyRegistered::class)
    override fun initialize() {
        coreIoC.register(IAccountMFA::class.java, this)
    }

    /**
     * A null domain is passed through unchanged, and the presenter then uses the configured
     * appDomain.
     */
    override fun setupMFAAsync(domain: AppDomain?): r0_2<Unit> {
        val deferred = y_2.c()

        // Completes once the MFA setup modal has been dismissed.
        h_2.d(scope) {
            presenter.present(
                source = "/account/set-up-mfa",
                authMode = AuthMode.Normal,
                titleResId = R.string.account_mfa_setup_title_text,
                actionButtonResId = R.string.account_mfa_setup_done_button_text,
                onSetupMFACompleted = { deferred.L(Unit) },
                domain = domain
            )
        }

        // Returned at once, before the launched block has shown anything.
        return deferred
    }
}
