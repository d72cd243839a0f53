/*
 * Contract for looking up a session's prior session asynchronously; the result may be null.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.account.contract.PriorSession
import kotlinx.coroutines.Deferred

interface IGetPriorSessionUseCase {

	fun getPriorSession(session: ISession): Deferred<PriorSession?>

}
