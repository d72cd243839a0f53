/*
 * Registers the Incode and Ixsafen ID-scan plugins and runs a verification flow in a modal web
 * view, reporting whether the flow finished. initialize adds one plugin for each vendor, each
 * built on its message handler. verifyUserAsync starts the modal on a Main-dispatcher scope and
 * returns a Deferred. That Deferred becomes true when the page calls flow-complete, and false when
 * the modal is dismissed first.
 */
package com.cylanix.core.libs.accountverification

import android.content.Context
import com.cylanix.core.libs.accountcommon.Screen
import com.cylanix.core.libs.accountcommon.usecase.PresentModalWebViewUseCase
import com.cylanix.core.libs.accountverification.incode.IIncodeIDScanOnMessageHandler
import com.cylanix.core.libs.accountverification.incode.IncodeIDScanOnMessageHandler
import com.cylanix.core.libs.accountverification.ixsafen.IIxsafenIDScanOnMessageHandler
import com.cylanix.core.libs.accountverification.ixsafen.IxsafenIDScanOnMessageHandler
import com.cylanix.core.libs.accountverification.plugin.IncodeIDScanPlugin
import com.cylanix.core.libs.accountverification.plugin.IxsafenIDScanPlugin
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.CoreWebViewPluginRegistry
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registers the ID-scan plugins and presents the verification modal.
 */
class AccountVerification internal constructor(
    private val pluginRegistry: ICoreWebViewPluginRegistry,
    private val incodeOnMessageHandler: IIncodeIDScanOnMessageHandler,
    private val ixsafenOnMessageHandler: IIxsafenIDScanOnMessageHandler,
    private val scope: CoroutineScope,
    private val presentModalWebViewUseCase: PresentModalWebViewUseCase
) {

    companion object {
        /**
         * Kept as its own internal lazy value, so the same Incode handler object that instance
         * receives can also be reached elsewhere in the module.
         */
        internal val incodeIDScanOnMessageHandler: IIncodeIDScanOnMessageHandler by lazy {
            IncodeIDScanOnMessageHandler(coreIoC = CoreIoC.instance)
        }

        val instance: AccountVerification by lazy {
            AccountVerification(
                pluginRegistry = CoreWebViewPluginRegistry.instance,
                incodeOnMessageHandler = incodeIDScanOnMessageHandler,
                ixsafenOnMessageHandler = IxsafenIDScanOnMessageHandler(coreIoC = CoreIoC.instance),
                scope = CoroutineScope(Dispatchers.Main),
                presentModalWebViewUseCase = PresentModalWebViewUseCase.instance
            )
        }
    }

    fun initialize() {
        pluginRegistry.add(IncodeIDScanPlugin(incodeOnMessageHandler))
        pluginRegistry.add(IxsafenIDScanPlugin(ixsafenOnMessageHandler))
    }

    /**
     * Returns at once, and the result arrives later through the Deferred. A null appDomain is
     * passed on unchanged as overrideAppDomain.
     */
    fun verifyUserAsync(appDomain: AppDomain?): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()

        // The launched coroutine awaits the use case's own Deferred, but only the separate
        // deferred created above carries the verification result.
        scope.launch {
            presentModalWebViewUseCase
                .execute(
                    screen = Screen.Verification,
                    onDismiss = { deferred.complete(false) },
                    overrideAppDomain = appDomain,
                    capabilities = mapOf(
                        Capability("flow-complete", 1, setOf("complete")) to
                                { _: String, _: String, _: String?, modal: IModal?, _: Context ->
                                    deferred.complete(true)
                                    // complete(true) runs first, so any later complete(false) from
                                    // onDismiss has no effect, because a CompletableDeferred keeps
                                    // its first value.
                                    modal?.dismiss()
                                }
                    ),
                ).await()
        }

        return deferred
    }
}
