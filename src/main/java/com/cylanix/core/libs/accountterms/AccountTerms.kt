/*
 * Shows the accept-terms web page in a modal and turns the person's outcome into a
 * Deferred<Boolean> that callers await. A lazily built shared instance wires in the global
 * dependencies and runs its modal work on an IO scope. initialize registers a web view plugin that
 * opens blocked terms and privacy links in their own modal. acceptTermsAsync completes the result
 * with true when the page reports flow completion and with false from onDismiss. A
 * CompletableDeferred keeps only its first completion, so a dismiss that follows completion does
 * not change the result.
 */
package com.cylanix.core.libs.accountterms

import android.content.Context

import com.cylanix.core.libs.accountcommon.Screen
import com.cylanix.core.libs.accountcommon.usecase.PresentModalWebViewUseCase
import com.cylanix.core.libs.modalpresenter.contract.ActionItem
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry
import com.cylanix.core.libs.accountterms.R

import java.lang.ref.WeakReference

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.cylanix.coremodules.config.contract.AppDomain

public class AccountTerms internal constructor(
    private val ioc: ICoreIoC,
    private val coreWebViewPluginRegistry: ICoreWebViewPluginRegistry,
    private val scope: CoroutineScope,
    private val presentModalWebViewUseCase: PresentModalWebViewUseCase,
) {

    /**
     * Resolved on first use, so ICoreConfig only has to be registered before acceptTermsAsync
     * reads it; a missing registration throws IllegalArgumentException at that point.
     */
    private val coreConfig: ICoreConfig by lazy {
        ioc.resolve(ICoreConfig::class.java) ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
    }

    public companion object {
        /**
         * Built on first access from the global IoC, plugin registry and use case, with modal work
         * on Dispatchers.IO.
         */
        public val instance: AccountTerms by lazy {
            run {
                return@lazy AccountTerms(
                    CoreIoC.instance,
                    CoreWebViewPluginRegistry.instance,
                    CoroutineScope(Dispatchers.IO),
                    PresentModalWebViewUseCase.instance,
                )
            }
        }
    }

    private fun registerBlockedList() {
        coreWebViewPluginRegistry.add(AccountTermsCoreWebViewPlugin(presentModalWebViewUseCase))
    }

    /**
     * Returns at once; the modal is presented inside the launched coroutine and the caller waits
     * on the returned Deferred.
     */
    public fun acceptTermsAsync(appDomain: AppDomain?): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()

        scope.launch {
            // Set once the modal is shown, so the cancel button can dismiss it.
            var modalWeakRef: WeakReference<IModal?>? = null

            val screen = Screen.AcceptTerms
            // The page's flow-complete capability (version 1, action complete) sets the result to
            // true and then closes the modal that sent it.
            val capabilityHandler = mapOf(
                Capability("flow-complete", 1, setOf("complete")) to { _: String, _: String, _: String?, modal: IModal?, _: Context ->
                    deferred.complete(true)
                    modal?.dismiss()
                    Unit
                },
            )
            // No cancel button is added when there is no Context; a tap before the modal reference
            // is set does nothing.
            val headerItem = coreConfig.context?.let {
                ActionItem.Text(it.getString(R.string.account_terms_accept_terms_cancel_button_text)) {
                    modalWeakRef?.get()?.dismiss()
                }
            }

            // The call hands back a Deferred modal, not the modal itself, so it is awaited below.
            val modal = presentModalWebViewUseCase.execute(
                screen = screen,
                onDismiss = { deferred.complete(false) },
                capabilities = capabilityHandler,
                overrideAppDomain = appDomain,
                trailingActionItem = headerItem,
            )

            // Held weakly so the cancel button can reach the modal without keeping it alive after
            // it closes.
            modalWeakRef = WeakReference(modal.await())
        }

        return deferred
    }

    /**
     * Each call builds a new plugin instance and adds it to the registry.
     */
    public fun initialize() {
        registerBlockedList()
    }
}
