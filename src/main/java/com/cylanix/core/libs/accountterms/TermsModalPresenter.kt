/*
 * Shows a terms page in a modal whose content is a web view, and reports to the caller whether the
 * terms were accepted. present checks the context first, then opens the modal in a coroutine, with
 * a content factory that builds the web view. The web view reports true when it receives the
 * "complete" method on the "flow-complete" topic, then dismisses the modal. If the modal is
 * dismissed any other way, including by its action button, false is reported, and a result that
 * was already reported is not sent again.
 */
package com.cylanix.core.libs.accountterms

import android.content.Context
import androidx.annotation.StringRes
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class TermsModalPresenter(
    private val coreIoC: ICoreIoC,
    private val coreWebViewFactory: ICoreWebViewFactory,
    private val coroutineScope: CoroutineScope
) : ITermsModalPresenter {

    private fun getCoreConfig(): ICoreConfig {
        return requireNotNull(coreIoC.resolve(ICoreConfig::class.java)) {
            "Please ensure that ICoreConfig is registered on CoreIoC"
        }
    }

    private fun getModalPresenter(): IModalPresenter {
        return requireNotNull(coreIoC.resolve(IModalPresenter::class.java)) {
            "Please ensure that IModalPresenter is registered on CoreIoC"
        }
    }

    override fun present(
        source: String,
        authMode: AuthMode,
        @StringRes titleResId: Int,
        @StringRes actionButtonResId: Int,
        domain: AppDomain?,
        onTermsAccepted: (Boolean) -> Unit
    ) {
        // Checked before launching, so a missing context fails on the caller's thread rather than
        // inside the coroutine.
        val context = requireNotNull(getCoreConfig().getContext()) {
            "Please ensure that context is set on ICoreConfig"
        }

        coroutineScope.launch {
            // Held weakly, so the callbacks below do nothing once the modal has been collected.
            var modalRef: WeakReference<IModal>? = null
            // Set before the callback runs, so the dismiss handler will not report false after a
            // true result.
            var resultReported = false
            val action: (Boolean) -> Unit = {
                resultReported = true
                onTermsAccepted(it)
                modalRef?.get()?.dismiss()
            }

            val modalPresenterConfig = ModalPresenterConfig(
                title = context.getString(titleResId),
                actionButtonTitle = context.getString(actionButtonResId)
            )

            // await suspends until the modal exists; the content factory receives the context the
            // modal supplies.
            modalRef = WeakReference(getModalPresenter().presentModal(modalPresenterConfig) { initiatedContext ->
                contentFactory(initiatedContext, source, authMode, domain, action)
            }.await())

            // The action button only dismisses the modal; the dismiss handler then reports false
            // unless a result was already reported.
            modalRef?.get()?.setOnActionButtonClicked {
                modalRef?.get()?.dismiss()
            }

            // Reports false to the caller when the modal is dismissed without a result.
            modalRef?.get()?.setOnDismiss {
                if (!resultReported) onTermsAccepted(false)
            }
        }
    }

    private fun contentFactory(context: Context, uri: String, authMode: AuthMode, domain: AppDomain?, onFlowCompleted: (Boolean) -> Unit): CoreWebView {
        return coreWebViewFactory.create(context).apply {
            source = uri

            // An explicit domain takes precedence over the configured app domain; both may be
            // null.
            val configDomain = domain ?: getCoreConfig().getConfig()?.appDomain
            val flowCompleteTopic = "flow-complete"

            // The capability declares the same topic and method that the listener checks, so the
            // page can send the completion call.
            config = CoreWebViewConfig(
                authMode = authMode,
                topicDispatchListener = { topic, method, _, _ ->
                    if (topic == flowCompleteTopic && method == "complete") {
                        // Runs the presenter's action, which marks the result as reported, reports
                        // true and dismisses the modal.
                        onFlowCompleted(true)
                    }
                },
                appDomain = configDomain,
                capabilities = setOf(
                    Capability(
                        topic = flowCompleteTopic,
                        version = 1,
                        methods = setOf("complete")
                    )
                )
            )
        }
    }
}
