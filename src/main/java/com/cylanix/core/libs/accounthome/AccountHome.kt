/*
 * Exposes the account home and account settings screens through one lazily created shared
 * instance, which passes each request on to a modal presenter. initialize registers that instance
 * in the IoC container under IAccountHome so other code can resolve it. Both present methods
 * return the presenter's Deferred unchanged, and the presenter completes it when the modal is
 * dismissed.
 */
package com.cylanix.core.libs.accounthome

import com.cylanix.core.libs.accounthome.contract.IAccountHome
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.CoreWebView
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

class AccountHome(
    private val ioc: ICoreIoC,
    private val presenter: IAccountHomeModalPresenter
) : IAccountHomeOwner, IAccountHome {

    override fun initialize() {
        try {
            ioc.register(IAccountHome::class.java, this)
        } catch (ex: Exception) {
            // Any exception from register is rethrown as this state error, without keeping it as
            // the cause.
            throw IllegalStateException("AccountHome already initialized and registered. Please only call initialize once")
        }

    }

    override fun presentAccountHomeAsync(domain: AppDomain?): Deferred<Unit> {
        return presenter.presentAccountHome(domain)
    }

    override fun presentAccountSettingsAsync(domain: AppDomain?): Deferred<Unit> {
        return presenter.presentAccountSettings(domain)
    }

    companion object {
        val instance: AccountHome by lazy {
            AccountHome(
                CoreIoC.instance,
                accountHomeModalPresenter
            )
        }
        /**
         * Uses the main dispatcher, so the modal work this presenter launches runs on the Android
         * UI thread. The factory builds a new CoreWebView each time a modal needs content.
         */
        internal val accountHomeModalPresenter: IAccountHomeModalPresenter by lazy {
            AccountHomeModalPresenter(
                CoreIoC.instance,
                CoroutineScope(Dispatchers.Main),
                { ctx -> CoreWebView(ctx) }
            )
        }
    }
}
