/*
 * Builds an expiry coordinator bound to a given session store and coroutine scope.
 */
package com.cylanix.core.libs.accountsession.store

import kotlinx.coroutines.CoroutineScope

internal interface ISessionExpiryCoordinatorFactory {
    fun create(
        sessionStore: ISessionStore,
        coroutineScope: CoroutineScope,
    ): ISessionExpiryCoordinator
}
