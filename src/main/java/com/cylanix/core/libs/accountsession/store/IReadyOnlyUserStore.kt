/*
 * Contract for asynchronously resolving the User for a product key, steered by a SessionHint.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.account.contract.User
import kotlinx.coroutines.Deferred

internal interface IReadyOnlyUserStore {
    fun getAsync(hint: SessionHint, productKey: String): Deferred<User?>
}
