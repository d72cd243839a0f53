/*
 * Contract for removing a product's session, either only from local storage or through delete.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountsession.model.RefreshableSession

interface IDeletableSessionStore {
    fun deleteFromLocalStorage(session: RefreshableSession?, productKey: String)

    fun delete(session: RefreshableSession?, productKey: String)
}
