/*
 * Declares a factory contract whose create returns a read-only session store.
 */
package com.cylanix.core.libs.accountsession.usecase.factory

import com.cylanix.core.libs.accountsession.store.IReadOnlySessionStore

interface IRefreshSessionUseCaseFactory {
    fun create(): IReadOnlySessionStore
}
