/*
 * Declares three entry points that each present a responsible-gaming screen for an optional
 * AppDomain, with flags for showing the header and footer, and return a Deferred that completes
 * with Unit.
 */
package com.cylanix.libs.responsiblegaming.contract

import com.cylanix.coremodules.config.contract.AppDomain

import kotlinx.coroutines.Deferred

interface IResponsibleGaming {

    fun presentGlobalDepositLimitsAsync(
        appDomain: AppDomain?,
        showHeader: Boolean,
        showFooter: Boolean
    ): Deferred<Unit>

    fun presentResponsiblePlaySettingsAsync(
        appDomain: AppDomain?,
        showHeader: Boolean,
        showFooter: Boolean
    ): Deferred<Unit>

    fun presentRealityCheckSettingsAsync(
        appDomain: AppDomain?,
        showHeader: Boolean,
        showFooter: Boolean
    ): Deferred<Unit>
}
