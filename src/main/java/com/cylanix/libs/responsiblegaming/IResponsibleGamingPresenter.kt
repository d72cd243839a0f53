package com.cylanix.libs.responsiblegaming

import com.cylanix.coremodules.config.contract.AppDomain
import kotlinx.coroutines.Deferred

/**
 * Each call returns at once; in ResponsibleGamingPresenter the Deferred completes only when the
 * user dismisses the modal, not when it is shown. A null appDomain falls back to the app domain
 * held in ICoreConfig. Awaiting the Deferred lets a caller resume after the user has finished with
 * the settings.
 */
interface IResponsibleGamingPresenter {

    /**
     * Presents modal to set global deposit limits
     *
     * @param appDomain                 The app domain in which to load the modal from
     * @param showHeader                Determines whether the modal should show the portal header
     * @param showFooter                Determines whether the modal should show the portal footer
     */
    fun presentGlobalDepositLimitsAsync(
        appDomain: AppDomain?,
        showHeader: Boolean,
        showFooter: Boolean
    ): Deferred<Unit>

    /**
     * Presents modal to set reality check settings
     *
     * @param appDomain                 The app domain in which to load the modal from
     * @param showHeader                Determines whether the modal should show the portal header
     * @param showFooter                Determines whether the modal should show the portal footer
     */
    fun presentRealityCheckSettingsAsync(
        appDomain: AppDomain?,
        showHeader: Boolean,
        showFooter: Boolean
    ): Deferred<Unit>

    /**
     * Presents modal for user to manage responsible play settings
     *
     * @param appDomain                 The app domain in which to load the modal from
     * @param showHeader                Determines whether the modal should show the portal header
     * @param showFooter                Determines whether the modal should show the portal footer
     */
    fun presentResponsiblePlaySettingsAsync(
        appDomain: AppDomain?,
        showHeader: Boolean,
        showFooter: Boolean
    ): Deferred<Unit>
}
