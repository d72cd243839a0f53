/*
 * Builds a new GetSessionWithUIUseCase on each create call, passing it the same IoC container,
 * coroutine scope, logger, modal presenter and session cache. Each instance keeps its per-request
 * state in its own fields, so stores created here do not share a deferred, a collection job or a
 * modal.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.store.CoreWebViewSessionCache
import com.cylanix.core.libs.accountsession.store.IReadOnlySessionStore
import com.cylanix.core.libs.accountsession.usecase.factory.IGetSessionWithUIUseCaseFactory
import com.cylanix.coremodules.ioc.ICoreIoC
import kotlinx.coroutines.CoroutineScope

internal class GetSessionWithUIUseCaseFactory(
    private val coreIoC: ICoreIoC,
    private val coroutineScope: CoroutineScope,
    private val logSessionEventUseCase: LogSessionEventUseCase,
    private val presentModalSessionWebViewUseCase: PresentModalSessionWebViewUseCase,
    private val coreWebViewSessionCache: CoreWebViewSessionCache
) : IGetSessionWithUIUseCaseFactory {
    override fun create(): IReadOnlySessionStore =
        GetSessionWithUIUseCase(
            coreIoC,
            coroutineScope,
            logSessionEventUseCase,
            presentModalSessionWebViewUseCase,
            coreWebViewSessionCache,
        )
}
