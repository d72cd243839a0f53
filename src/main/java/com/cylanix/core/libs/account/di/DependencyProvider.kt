/*
 * Builds the Account object graph in one place, pairing shared singletons from the IoC container,
 * session manager and feature libraries with freshly made helpers.
 */
package com.cylanix.core.libs.account.di

import com.cylanix.core.libs.account.Account
import com.cylanix.core.libs.account.PhoneBlockPlugin
import com.cylanix.core.libs.account.usecases.GetAppDomainFromDeepLinkUseCase
import com.cylanix.core.libs.accountbiometrics.AccountBiometrics
import com.cylanix.core.libs.accountcommon.usecase.LogEventUseCase
import com.cylanix.core.libs.accountcommon.usecase.PresentModalWebViewUseCase
import com.cylanix.core.libs.accountprove.AccountProve
import com.cylanix.core.libs.accountsession.SessionManager
import com.cylanix.core.libs.accountterms.AccountTerms
import com.cylanix.core.libs.accounttmx.AccountTmx
import com.cylanix.core.libs.accountverification.AccountVerification
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object DependencyProvider {

    /**
     * Each call returns a new Account; the singletons are shared, but the use cases, the
     * PhoneBlockPlugin and the IO coroutine scope are created anew, so two calls never share a
     * scope.
     */
    fun createAccount(): Account {
        // Arguments are positional and must follow the Account constructor order; CoreIoC.instance
        // goes in directly and also into the two helpers that take it.
        return Account(
            CoreIoC.instance,
            SessionManager.instance,
            AccountTerms.instance,
            AccountVerification.instance,
            AccountTmx.instance,
            AccountProve.instance,
            AccountBiometrics.instance,
            GetAppDomainFromDeepLinkUseCase(),
            LogEventUseCase(CoreIoC.instance),
            CoroutineScope(Dispatchers.IO),
            CoreWebViewPluginRegistry.instance,
            PhoneBlockPlugin(CoreIoC.instance),
            PresentModalWebViewUseCase.instance
        )
    }
}
