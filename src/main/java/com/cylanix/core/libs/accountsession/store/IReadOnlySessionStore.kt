package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.accountsession.model.SessionResult
import kotlinx.coroutines.Deferred

/**
 * Provide an interface to request a session
 *
 */
interface IReadOnlySessionStore {
    /**
     * Get a user session with a given hint and an optional starting point
     *
     * @param hint Hint provided by the requester to determine how to process the request
     * @param cookies Optional cookies, otherwise complete flow is started
     */
    fun getAsync(
        hint: SessionHint = SessionHint.Normal,
        productKey: String,
        cookies: Map<String, String>? = null,
    ): Deferred<SessionResult>

    /**
     * Cancel a given requested if it is either active for polling or the user is interacting with it
     */
    fun cancel(productKey: String)
}
