/*
 * Broadcasts session updates to whoever is collecting sessions at the time; update suspends while
 * delivering and nothing is kept for later subscribers.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountsession.model.RefreshableSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CoreWebViewSessionCache {
    private val _sessions = MutableSharedFlow<RefreshableSession?>()

    val sessions: Flow<RefreshableSession?>
        get() = _sessions.asSharedFlow()

    suspend fun update(session: RefreshableSession?) {
        _sessions.emit(session)
    }
}
