package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountsession.model.RefreshableSession
import kotlinx.coroutines.flow.Flow

/**
 * Provide a store which can be observed for a specific key
 *
 */
interface IObservableSessionStore : ISessionStore {
    /**
     * Get a flow of session state changes
     */
    fun getObservable(productKey: String): Flow<RefreshableSession?>

    /**
     * Keep the session stores state active
     * This ensures that a user session change for a given product will be propagated
     */
    fun keepAlive(productKey: String)
}
