/*
 * Contract for presenting account home and account settings asynchronously, optionally for a given
 * AppDomain.
 */
package com.cylanix.core.libs.accounthome.contract

import com.cylanix.coremodules.config.contract.AppDomain

import kotlinx.coroutines.r0_2

interface IAccountHome {
    fun presentAccountHomeAsync(domain: AppDomain? = null): r0_2<Unit>
    fun presentAccountSettingsAsync(domain: AppDomain? = null): r0_2<Unit>
}
