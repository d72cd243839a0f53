/*
 * Internal contract that AccountHome forwards to. AccountHomeModalPresenter implements both
 * methods and completes their Deferreds on modal dismissal.
 */
package com.cylanix.core.libs.accounthome

import com.cylanix.coremodules.config.contract.AppDomain
import kotlin.Unit
import kotlinx.coroutines.Deferred

internal interface IAccountHomeModalPresenter {
    fun presentAccountHome(domain: AppDomain?): Deferred<Unit>

    fun presentAccountSettings(domain: AppDomain?): Deferred<Unit>
}
