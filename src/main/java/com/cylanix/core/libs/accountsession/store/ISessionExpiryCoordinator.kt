/*
 * Contract receiving a product's new session, or null, and keep-alive calls for that product.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountsession.model.RefreshableSession

internal interface ISessionExpiryCoordinator {
    fun keepAlive(productKey: String)
    fun newSession(session: RefreshableSession?, productKey: String)
}
