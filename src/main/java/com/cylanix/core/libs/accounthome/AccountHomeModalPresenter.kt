/*
 * Shows account pages as web views inside a modal and signals the modal's closing through a
 * Deferred. Both public methods call presentModal with a path and a title resource. presentModal
 * launches on the given scope, asks the resolved modal presenter to build the modal, and then
 * wires the done button to dismiss it and the dismiss callback to complete the Deferred.
 * ICoreConfig and IModalPresenter are looked up in the IoC container each time they are used, and
 * a missing registration or context throws IllegalArgumentException.
 */
package com.cylanix.core.libs.accounthome

import android.content.Context
import androidx.annotation.StringRes
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import kotlin.Unit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

internal class AccountHomeModalPresenter internal constructor(
    private val ioc: ICoreIoC,
    private val coroutineScope: CoroutineScope,
    private val viewFactory: (Context) -> CoreWebView
) : IAccountHomeModalPresenter {

    override fun presentAccountHome(domain: AppDomain?): Deferred<Unit> =
        presentModal(
            source = "/account",
            titleResId = R.string.account_home_modal_title,
            appDomain = domain
        )

    override fun presentAccountSettings(domain: AppDomain?): Deferred<Unit> =
        presentModal(
            source = "/account/settings/webview",
            titleResId = R.string.account_settings_modal_title,
            appDomain = domain
        )

    /**
     * Returns before the modal appears. The Deferred is completed only from onDismiss, so if the
     * launched coroutine throws, for example because IModalPresenter is not registered, the
     * Deferred never completes.
     */
    private fun presentModal(
        source: String,
        @StringRes titleResId: Int,
        appDomain: AppDomain?
    ): Deferred<Unit> {
        // The context is read before launching, so a missing context throws to the caller right
        // away rather than inside the coroutine.
        val context: Context = coreConfig.context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")

        val deferred = CompletableDeferred<Unit>()

        coroutineScope.launch {
            // The second argument is a factory that the modal presenter calls with its own context
            // to build the content view. That view loads the given path with normal auth, with
            // pull-to-refresh and swipe navigation turned off.
            modalPresenter.presentModal(
                ModalPresenterConfig(
                    context.getString(titleResId),
                    context.getString(R.string.account_home_modal_cta_done)
                ),
                { ctx ->
                    viewFactory(ctx).apply {
                        this.source = source
                        // An explicit domain takes precedence. When it is null, the configured app
                        // domain is used, which is itself null if no config is set.
                        this.config = CoreWebViewConfig(
                            authMode = AuthMode.Normal,
                            pullToRefreshEnabled = false,
                            swipeNavigationEnabled = false,
                            appDomain = appDomain ?: coreConfig.config?.appDomain
                        )
                    }
                }
            ).await().apply {
                // The done button only dismisses the modal. The Deferred is completed from
                // onDismiss, not from here.
                onActionButtonClicked = { dismiss() }
                onDismiss = { deferred.complete(Unit) }
            }
        }

        return deferred
    }

    /**
     * Resolved again on every access, so a registration made after construction is still found.
     */
    private val coreConfig: ICoreConfig
        get() = ioc.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")

    private val modalPresenter: IModalPresenter
        get() = ioc.resolve(IModalPresenter::class.java)
            ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")
}
