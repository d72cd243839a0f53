package com.cylanix.libs.responsiblegaming

import android.content.Context
import com.cylanix.core.libs.modalpresenter.contract.ActionItem
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Presents responsible-gaming web pages in modals, using coroutineScope to show them. viewFactory
 * receives the context supplied by the modal presenter.
 */
class ResponsibleGamingPresenter(
    private val ioc: ICoreIoC,
    private val coroutineScope: CoroutineScope,
    internal val viewFactory: (context: Context) -> CoreWebView
) : IResponsibleGamingPresenter {
    /**
     * Holds only the most recently presented modal, and each call overwrites it. Being weak, it
     * does not keep a modal alive after the modal presenter releases it.
     */
    internal var modal: WeakReference<IModal?> = WeakReference(null)

    /**
     * Resolved from the IoC on every access rather than cached. Throws if ICoreConfig has not been
     * registered.
     */
    internal val coreConfig: ICoreConfig
        get() {
            return ioc.resolve(ICoreConfig::class.java)
                ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
        }
    /**
     * Resolved on each use, inside the launched coroutine.
     */
    private val modalPresenter: IModalPresenter
        get() {
            return ioc.resolve(IModalPresenter::class.java)
                ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")
        }

    private fun presentModal(
        source: String,
        titleResId: Int,
        appDomain: AppDomain?,
        authMode: AuthMode,
        showHeader: Boolean,
        showFooter: Boolean
    ): Deferred<Unit> {
        // Checked before launching, so a missing context throws from the calling method itself. A
        // missing IModalPresenter surfaces later, inside the coroutine.
        val context = coreConfig.context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
        // Completed only by the onDismiss handler below. Nothing completes it if presenting fails.
        val deferred = CompletableDeferred<Unit>()
        coroutineScope.launch {
            modal = WeakReference(
                modalPresenter.presentModal(
                    ModalPresenterConfig(
                        titleText = context.getString(titleResId),
                        leadingActionItem = ActionItem.Text(context.getString(R.string.responsible_gaming_modal_cta_done)) {
                            // Reads modal when the button is tapped, not when the config is built.
                            // The modal is only assigned after presentModal's await returns.
                            modal.get()?.dismiss()
                        },
                        appDomain = appDomain ?: coreConfig.config?.appDomain,
                    )
                ) { modalContext ->
                    viewFactory(modalContext).apply {
                        this.source = source
                        config = (
                            CoreWebViewConfig(
                                authMode = authMode,
                                appDomain = appDomain ?: coreConfig.config?.appDomain,
                                showHeader = showHeader,
                                showFooter = showFooter
                            )
                        )
                    }
                }.await()
            )
            // Complete the returned deferred once the modal is dismissed
            modal.get()?.setOnDismiss {
                deferred.complete(Unit)
            }
        }

        return deferred
    }

    /**
     * Presents modal to set global deposit limits
     *
     * @param appDomain                 The app domain in which to load the modal from
     * @param showHeader                Determines whether the modal should show the portal header
     * @param showFooter                Determines whether the modal should show the portal footer
     */
    override fun presentGlobalDepositLimitsAsync(
        appDomain: AppDomain?,
        showHeader: Boolean,
        showFooter: Boolean
    ): Deferred<Unit> {
        return presentModal(
            source = "/responsible-play/global-deposit-limits",
            titleResId = R.string.responsible_gaming_global_deposit_limits_modal_title,
            appDomain,
            authMode = AuthMode.Normal,
            showHeader,
            showFooter
        )
    }

    /**
     * Presents modal to set reality check settings
     *
     * @param appDomain                 The app domain in which to load the modal from
     * @param showHeader                Determines whether the modal should show the portal header
     * @param showFooter                Determines whether the modal should show the portal footer
     */
    override fun presentRealityCheckSettingsAsync(
        appDomain: AppDomain?,
        showHeader: Boolean,
        showFooter: Boolean
    ): Deferred<Unit> {
        return presentModal(
            source = "/reality-check",
            titleResId = R.string.responsible_gaming_reality_check_modal_title,
            appDomain,
            authMode = AuthMode.Normal,
            showHeader,
            showFooter
        )
    }

    /**
     * Presents modal for user to manage responsible play settings
     *
     * @param appDomain                 The app domain in which to load the modal from
     * @param showHeader                Determines whether the modal should show the portal header
     * @param showFooter                Determines whether the modal should show the portal footer
     */
    override fun presentResponsiblePlaySettingsAsync(
        appDomain: AppDomain?,
        showHeader: Boolean,
        showFooter: Boolean
    ): Deferred<Unit> {
        // This page uses AuthMode.Current; the deposit-limit and reality-check pages use
        // AuthMode.Normal.
        return presentModal(
            source = "/responsible-play",
            titleResId = R.string.responsible_gaming_responsible_play_modal_title,
            appDomain,
            authMode = AuthMode.Current,
            showHeader,
            showFooter
        )
    }
}
