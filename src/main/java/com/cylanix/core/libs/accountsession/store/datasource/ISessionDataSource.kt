/*
 * Contract for storing, reading and clearing one refreshable session per product key.
 */
package com.cylanix.core.libs.accountsession.store.datasource

import com.cylanix.core.libs.accountsession.model.RefreshableSession

interface ISessionDataSource {
    fun set(productKey: String, session: RefreshableSession)
    fun get(productKey: String): RefreshableSession?
    fun clear(productKey: String)
}
