/*
 * Provides a web view session for an auth mode, lets callers observe session changes and keeps a
 * session alive, each optionally scoped to an AppDomain.
 */
package com.cylanix.coremodules.webview

import com.cylanix.coremodules.config.contract.AppDomain
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

interface IAuthProvider {
    fun getSessionAsync(
        authMode: AuthMode,
        appDomain: AppDomain? = null
    ): Deferred<ICoreWebViewSession?>

    fun observableSession(appDomain: AppDomain? = null): Flow<ICoreWebViewSession?>

    fun keepAlive(appDomain: AppDomain? = null)
}
