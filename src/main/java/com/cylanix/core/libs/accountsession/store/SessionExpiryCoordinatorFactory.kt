/*
 * Creates session expiry coordinators, injecting one shared logging use case and taking the
 * session store and coroutine scope per call.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import kotlinx.coroutines.CoroutineScope

internal class SessionExpiryCoordinatorFactory(
    private val logSessionEventUseCase: LogSessionEventUseCase,
) :
    ISessionExpiryCoordinatorFactory {
    override fun create(
        sessionStore: ISessionStore,
        coroutineScope: CoroutineScope,
    ): ISessionExpiryCoordinator {
        // The coordinator launches its timers in the passed scope.
        return SessionExpiryCoordinator(sessionStore, coroutineScope, logSessionEventUseCase)
    }
}
