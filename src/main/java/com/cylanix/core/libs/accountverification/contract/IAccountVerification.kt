package com.cylanix.core.libs.accountverification.contract

import com.cylanix.coremodules.config.contract.AppDomain
import kotlinx.coroutines.r0_2

/**
 * Takes the app domain to verify against and yields a Boolean result.
 */
interface IAccountVerification {
    fun verifyUserAsync(appDomain: AppDomain): r0_2<Boolean>
}
