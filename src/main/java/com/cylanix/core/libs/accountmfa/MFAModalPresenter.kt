/*
 * Shows a page in a modal. present resolves its configuration from CoreIoC, then in its coroutine
 * scope opens a modal titled from string resources and holding a web view built by the injected
 * factory. The action button dismisses the modal, and the caller's callback becomes the dismiss
 * handler, so completion is reported when the modal closes.
 */
package com.cylanix.core.libs.accountmfa

import android.content.Context

import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig

import java.lang.ref.WeakReference

import kotlinx.coroutines.h_2
import kotlinx.coroutines.l0_2

internal class MFAModalPresenter(
    private val coreIoC: ICoreIoC,
    private val coreWebViewFactory: ICoreWebViewFactory,
    private val coroutineScope: l0_2
) : IMFAModalPresenter {

    /**
     * A null domain falls back to the appDomain of the registered config; the navigation bar and
     * close button are turned off.
     */
    private fun contentFactory(
        context: Context,
        source: String,
        authMode: AuthMode,
        domain: AppDomain?
    ): CoreWebView {
        val coreWebView = coreWebViewFactory.create(context)
        coreWebView.source = source
        coreWebView.config = CoreWebViewConfig(
            authMode = authMode,
            showsNavigationBar = false,
            showsCloseButton = false,
            appDomain = domain ?: this.coreConfig.config?.appDomain
        )
        return coreWebView
    }

    private val modalPresenter: IModalPresenter
        get() {
            // Resolved on every read and throws IllegalArgumentException if unregistered; it is
            // read only inside the launched block, so that failure surfaces in the coroutine.
            val presenter = coreIoC.resolve(IModalPresenter::class.java) ?: throw IllegalArgumentException(
                "Please ensure that IModalPresenter is registered on CoreIoC"
            )

            return presenter
        }

    private val coreConfig: ICoreConfig
        get() {
            val config = coreIoC.resolve(ICoreConfig::class.java) ?: throw IllegalArgumentException(
                "Please ensure that ICoreConfig is registered on CoreIoC"
            )

            return config
        }

    override fun present(
        source: String,
        authMode: AuthMode,
        titleResId: Int,
        actionButtonResId: Int,
        onSetupMFACompleted: () -> Unit,
        domain: AppDomain?
    ) {
        // Reading coreConfig here runs on the caller's thread, so a missing config or context
        // throws from present before anything launches.
        val context = coreConfig.context ?: throw IllegalArgumentException(
            "Please ensure that context is set on ICoreConfig"
        )

        h_2.d(coroutineScope) {
            val modal = modalPresenter.presentModal(
                config = ModalPresenterConfig(
                    title = context.getString(titleResId),
                    actionButtonLabel = context.getString(actionButtonResId)
                )
            ) { 
                // The content receives the context the modal presenter hands it, not the config
                // context used for the strings.
                contentFactory(
                    context = it,
                    authMode = authMode,
                    source = source,
                    domain = domain
                )
            }.A()

            // Weak so the callbacks don't keep the modal alive.
            val modalRef = WeakReference(modal)

            // Pressing the action button only dismisses; completion reaches the caller through the
            // dismiss handler set below.
            modalRef.get()?.setOnActionButtonClicked {
                modalRef.get()?.dismiss()
            }

            modalRef.get()?.setOnDismiss(onSetupMFACompleted)
        }
    }
}
