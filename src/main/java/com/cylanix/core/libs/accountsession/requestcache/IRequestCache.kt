/*
 * Contract for caching one in-flight request per product key, handing callers either a shared
 * pending request or a freshly registered one.
 */
package com.cylanix.core.libs.accountsession.requestcache

import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.accountsession.model.Request

internal interface IRequestCache<T> {
    fun hasActiveRequest(productKey: String?): Boolean
    fun isActive(productKey: String?, vararg hints: SessionHint): Boolean

    fun getPromise(productKey: String, hint: SessionHint): Pair<Request<T>, Boolean>
    fun cancel(productKey: String)
}
