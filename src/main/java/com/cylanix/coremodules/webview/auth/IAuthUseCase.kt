/*
 * Contract for applying an auth mode to web view cookies and for reporting user activity.
 */
package com.cylanix.coremodules.webview.auth

import com.cylanix.coremodules.webview.AuthMode
import kotlinx.coroutines.CoroutineScope

interface IAuthUseCase {

    suspend fun handleAuth(coroutineScope: CoroutineScope, authMode: AuthMode)

    fun onUserInteracted()
}
