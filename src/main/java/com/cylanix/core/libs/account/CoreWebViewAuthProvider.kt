/*
 * Adapts an IAccount to the web view's IAuthProvider, so the web view can fetch, observe and keep
 * alive account sessions. Each account session is turned into an ICoreWebViewSession whose
 * sessionId and token are copied once, at conversion time. Session requests run on the supplied
 * coroutine scope. Their outcome reaches the caller through a CompletableDeferred that is returned
 * at once.
 */
package com.cylanix.core.libs.account

import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.IAuthProvider
import com.cylanix.coremodules.webview.ICoreWebViewSession

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

internal class CoreWebViewAuthProvider(
    private val account: IAccount,
    private val coroutineScope: CoroutineScope
) : IAuthProvider {

    // Snapshots the session's values at conversion time
    private fun ISession.toCoreWebViewSession(): ICoreWebViewSession {
        return object : ICoreWebViewSession {
            private val created = this@toCoreWebViewSession.created

            private val expires = this@toCoreWebViewSession.expires

            override val sessionId: String = this@toCoreWebViewSession.sessionId

            override val token: String = this@toCoreWebViewSession.token
        }
    }

    override fun getSessionAsync(
        authMode: AuthMode,
        appDomain: AppDomain?
    ): Deferred<ICoreWebViewSession?> {
        // Returned before the launched work runs. Each path below completes it once: with a
        // session, with null, or with the failure.
        val deferred = CompletableDeferred<ICoreWebViewSession?>()

        coroutineScope.launch {
            // Current, Clear and UseToken map to null, so the account is never asked and the
            // caller gets null. Normal and Silent both map to SessionHint.Silent.
            val silent = when (authMode) {
                AuthMode.Current,
                AuthMode.Clear,
                is AuthMode.UseToken -> null

                AuthMode.Normal,
                AuthMode.Silent -> SessionHint.Silent
            }
            if (silent != null) {
                try {
                    account.getSessionAsync(
                        silent,
                        appDomain
                    ).await()
                        .let { deferred.complete(it?.toCoreWebViewSession()) }
                } catch (e: Throwable) {
                    // Any Throwable from the account call, including cancellation, is handed to
                    // whoever awaits the deferred.
                    deferred.completeExceptionally(e)
                }
            } else {
                deferred.complete(null)
            }
        }

        return deferred
    }

    override fun keepAlive(appDomain: AppDomain?) {
        account.keepAlive(appDomain)
    }

    override fun observableSession(appDomain: AppDomain?): Flow<ICoreWebViewSession?> {
        val flow = account.getObservableSession(appDomain)
        // If the account offers no observable session for the domain, an empty flow is returned,
        // so collectors finish without a value. Otherwise each emission is converted, and nulls
        // are kept.
        return flow?.map { it?.toCoreWebViewSession() } ?: emptyFlow()
    }
}
