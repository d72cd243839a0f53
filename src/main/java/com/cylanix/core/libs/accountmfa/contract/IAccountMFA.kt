/*
 * Declares an asynchronous MFA setup operation for a given AppDomain.
 */
package com.cylanix.core.libs.accountmfa.contract

import com.cylanix.coremodules.config.contract.AppDomain

import kotlinx.coroutines.r0_2

interface IAccountMFA {
    fun setupMFAAsync(domain: AppDomain) : r0_2<Unit>
}
