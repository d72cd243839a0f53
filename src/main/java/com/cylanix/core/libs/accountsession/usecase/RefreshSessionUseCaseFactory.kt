/*
 * Builds a fresh RefreshSessionUseCase on each create call from the same shared dependencies. Each
 * instance keeps its own pending deferred, so cancelling on one store does not affect requests
 * made through another.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.store.IReadOnlySessionStore
import com.cylanix.core.libs.accountsession.usecase.factory.IRefreshSessionUseCaseFactory
import com.cylanix.core.libs.accountsession.utils.DateFormatter
import kotlinx.coroutines.CoroutineScope

internal class RefreshSessionUseCaseFactory internal constructor(
    private val retrofitFactory: RetrofitFactory,
    private val coroutineScope: CoroutineScope,
    private val dateFormatter: DateFormatter,
    private val logSessionEventUseCase: LogSessionEventUseCase,
) : IRefreshSessionUseCaseFactory {

    /**
     * Returns a new instance on every call and does not cache one.
     */
    override fun create(): IReadOnlySessionStore {
        return RefreshSessionUseCase(
            retrofitFactory,
            coroutineScope,
            dateFormatter,
            logSessionEventUseCase,
        )
    }
}
