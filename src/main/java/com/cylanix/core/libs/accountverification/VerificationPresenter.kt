/*
 * Shows the account verification web flow in a modal and suspends until the user finishes or
 * dismisses it. presentVerification resolves ICoreConfig and IModalPresenter from the IoC
 * container, has the modal presenter build its content through contentFactory, then wires the
 * modal's button and dismiss callbacks. One CompletableDeferred is shared by the web view's
 * completion handler and the modal's dismiss handler, and whichever completes it first decides the
 * returned Boolean.
 */
package com.cylanix.core.libs.accountverification

import android.content.Context

import androidx.annotation.MainThread

import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.webview.plugins.Capability

import java.lang.ref.WeakReference

import kotlinx.coroutines.CompletableDeferred

/**
 * Implementation to handle the presentation of account verification flows from within the app.
 */
public class VerificationPresenter(
    private val coreIoC: ICoreIoC,
    private val coreWebViewFactory: ICoreWebViewFactory
) : IVerificationPresenter {

    /**
     * @see [IVerificationPresenter.presentVerification]
     */
    @MainThread
    override suspend fun presentVerification(domain: AppDomain?): Boolean {
        // Completed with true by the flow-complete bridge message or with false on dismiss; later
        // complete calls are ignored, so a dismiss that follows success still yields true.
        val canceled = CompletableDeferred<Boolean>()
        val context = getCoreConfig().context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig".toString())

        val config = ModalPresenterConfig(
            context.getString(R.string.account_verification_modal_title),
            context.getString(R.string.account_verification_modal_done_button)
        )
        // The content callback reads this only when it fires, so it uses the reference assigned
        // below once presentModal has resolved.
        var modalRef: WeakReference<IModal>? = null

        val modal = getModalPresenter().presentModal(config) { context ->
            contentFactory(context, domain) {
                canceled.complete(true)
                modalRef?.get()?.dismiss()
            }
        }.await()

        // The callbacks reach the modal only through this WeakReference, so they hold no strong
        // reference to it.
        modalRef = WeakReference(modal)

        modalRef?.get()?.setOnActionButtonClicked {
            // The done button only dismisses; the result then comes from the dismiss handler
            // below.
            modalRef?.get()?.dismiss()
        }

        modalRef?.get()?.setOnDismiss {
            canceled.complete(false)
        }

        // Suspends until one of the two paths completes the deferred.
        return canceled.await()
    }

    private fun contentFactory(
        context: Context,
        domain: AppDomain?,
        onSuccessfullyCompleted: () -> Unit
    ): CoreWebView {
        return coreWebViewFactory.create(context).apply {
            source = "/verification"
            // An explicit domain wins; when it is null, the configured appDomain is used, which
            // may also be null.
            config = CoreWebViewConfig(
                appDomain = domain ?: getCoreConfig().config?.appDomain,
                authenticationMode = AuthMode.Normal,
                showNavigationBar = false,
                enablePullToRefresh = false,
                plugins = setOf(Capability("flow-complete", 1, setOf("complete"))),
                osBridgeHandlers = { topic, type, _, _ ->
                    // The web flow signals successful completion over the OS bridge
                    if (topic == "flow-complete" && type == "complete") {
                        onSuccessfullyCompleted()
                    }
                }
            )
        }
    }

    /**
     * Both getters throw IllegalArgumentException when the container has no registration, so a
     * missing type fails before any modal is shown.
     */
    private fun getCoreConfig(): ICoreConfig {
        return coreIoC.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC".toString())
    }

    private fun getModalPresenter(): IModalPresenter {
        return coreIoC.resolve(IModalPresenter::class.java)
            ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC".toString())
    }
}
