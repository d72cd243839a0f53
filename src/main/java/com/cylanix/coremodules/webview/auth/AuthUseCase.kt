/*
 * Writes session cookies for the web view according to an AuthMode. handleAuth picks the path.
 * Normal and Silent start observing the auth provider's session flow in the caller's scope, then
 * fetch the session once, so cookies are set now and again on each later emission. UseToken writes
 * the given values, Clear blanks them and Current leaves them as they are. The provider is read
 * from CoreWebView.authProvider on every access, so while it is null these provider-based paths
 * write nothing. onUserInteracted sends a keep-alive only when the stored mode is Normal or
 * Silent.
 */
package com.cylanix.coremodules.webview.auth

import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.IAuthProvider
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore
import com.cylanix.coremodules.webview.cookies.ICookieUseCase
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AuthUseCase(
    private val cookieUseCase: ICookieUseCase,
    private val configProvider: ICoreConfigProvider,
    private val configStore: ICoreWebViewConfigStore
) : IAuthUseCase {

    private val authProvider: IAuthProvider? get() = CoreWebView.authProvider

    /**
     * Only one observer runs at a time: each call to observeSession cancels the previous job
     * before starting a new one.
     */
    private var observeSessionJob: Job? = null

    private fun observeSession(coroutineScope: CoroutineScope) {
        observeSessionJob?.cancel()
        observeSessionJob = authProvider?.observableSession(configProvider.config?.appDomain)
            ?.onEach { session ->
                setSessionCookies(
                    session?.sessionId,
                    session?.token
                )
            }
            ?.launchIn(coroutineScope)
    }

    private suspend fun setAccountSessionCookies(authMode: AuthMode) {
        authProvider?.let { provider ->
            val session = provider.getSessionAsync(authMode, configProvider.config?.appDomain).await()
            setSessionCookies(
                session?.sessionId,
                session?.token
            )
        }
    }

    /**
     * Always writes all three cookies. A null id or token becomes an empty value, and
     * X-Login-Token is always empty.
     */
    private fun setSessionCookies(sessionId: String?, authToken: String?) {
        cookieUseCase.setCookies(
            mapOf(
                "Session-ID" to sessionId.orEmpty(),
                "X-Auth-Token" to authToken.orEmpty(),
                "X-Login-Token" to ""
            )
        )
    }

    override suspend fun handleAuth(coroutineScope: CoroutineScope, authMode: AuthMode) {
        when (authMode) {
            AuthMode.Silent -> {
                observeSession(coroutineScope)
                setAccountSessionCookies(authMode)
            }

            AuthMode.Normal -> {
                observeSession(coroutineScope)
                setAccountSessionCookies(authMode)
            }

            is AuthMode.UseToken -> {
                setSessionCookies(
                    authMode.sessionId,
                    authMode.authToken
                )
            }

            AuthMode.Current -> {
                // Keep the cookies that are already set
            }

            AuthMode.Clear -> {
                setSessionCookies(
                    sessionId = "",
                    authToken = ""
                )
            }
        }
    }

    override fun onUserInteracted() {
        // Reads the mode from the config store, not the one last passed to handleAuth, and needs a
        // non-null app domain to send a keep-alive.
        val authMode = configStore.config?.authMode

        if (authMode == AuthMode.Normal || authMode == AuthMode.Silent) {
            configProvider.config?.appDomain?.also { authProvider?.keepAlive(it) }
        }
    }

    companion object
}
