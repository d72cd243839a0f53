/*
 * Contract for checking a user's verification against an app domain, resolving asynchronously to a
 * Boolean.
 */
package com.cylanix.core.libs.accountverification.contract

import com.cylanix.coremodules.config.contract.AppDomain
import kotlinx.coroutines.Deferred

interface IAccountVerification {
    fun verifyUserAsync(appDomain: AppDomain): Deferred<Boolean>
}
