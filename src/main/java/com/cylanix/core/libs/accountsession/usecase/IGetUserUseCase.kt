/*
 * Contract for fetching a refreshable session's user asynchronously, with a way to cancel the
 * pending fetch.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.account.contract.User
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import kotlinx.coroutines.Deferred

interface IGetUserUseCase {

	fun getAsync(session: RefreshableSession): Deferred<User?>

	fun cancel()

}
