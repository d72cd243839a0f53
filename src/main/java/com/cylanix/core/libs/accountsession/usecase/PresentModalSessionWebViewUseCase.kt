/*
 * Wraps the generic modal web view presenter for account screens. execute launches presentation in
 * the given scope and disables the account plugin's blocklist once the modal has been presented.
 * It re-enables the blocklist on dismiss before calling the caller's callback. A message listener
 * retitles the modal when the page navigates internally to join or login, and the returned
 * Deferred completes with the presented modal, possibly null.
 */
package com.cylanix.core.libs.accountsession.usecase

import android.content.Context
import com.cylanix.core.libs.accountcommon.Screen
import com.cylanix.core.libs.accountcommon.usecase.PresentModalWebViewUseCase
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.corewebview.InternalNavigationHelper
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.coremodules.webview.plugins.Capability
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

class PresentModalSessionWebViewUseCase internal constructor(
    private val coroutineScope: CoroutineScope,
    private val presentModalWebViewUseCase: PresentModalWebViewUseCase,
    internal val accountSessionCoreWebViewPlugin: AccountSessionCoreWebViewPlugin
) {

    /**
     * Only internal navigation messages are acted on; a payload matching neither join nor login
     * leaves the title as it is.
     */
    internal fun onMessageListener(
        topic: String,
        method: String,
        payload: String?,
        modal: IModal?,
        context: Context
    ) {
        if (InternalNavigationHelper.isInternalNavigation(topic, method)) {
            val screen = when {
                // Join is checked first, so a payload matching both helpers gets the sign-up
                // title.
                InternalNavigationHelper.isJoin(payload) -> Screen.SignUp.titleResId
                InternalNavigationHelper.isLogin(payload) -> Screen.LogIn.titleResId
                else -> null
            }

            screen?.let {
                updateModalTitle(
                    title = it,
                    modal = modal,
                    context = context
                )
            }
        }
    }

    private fun updateModalTitle(
        title: Int,
        modal: IModal?,
        context: Context
    ) {
        val titleText = context.getString(title)
        // Skips the assignment when the title already matches; with a null modal the safe call
        // makes the set a no-op.
        if (modal?.titleText != titleText) {
            modal?.titleText = titleText
        }
    }

    fun execute(
        screen: Screen,
        onDismiss: () -> Unit,
        capabilities: Map<Capability, (topic: String, method: String, payload: String?, modal: IModal?, context: Context) -> Unit>,
        cookies: Map<String, String>?
    ): Deferred<IModal?> {
        val deferredResult = CompletableDeferred<IModal?>()
        // The Deferred is returned before presentation finishes, so callers must await it to get
        // the modal.
        coroutineScope.launch {

            // wrap dismiss method to have coreWebView blocklist to be enabled even on dismiss
            val enhancedOnDismiss = {
                accountSessionCoreWebViewPlugin.enableBlocklist()
                onDismiss()
            }

            val modal = presentModalWebViewUseCase.execute(
                screen = screen,
                onDismiss = enhancedOnDismiss,
                capabilities = capabilities,
                cookies = cookies,
                onMessageListener = ::onMessageListener
            ).await()
            // Runs only after the presenter's Deferred resolves, so the blocklist stays off while
            // the modal is open until enhancedOnDismiss turns it back on.
            accountSessionCoreWebViewPlugin.disableBlocklist()
            deferredResult.complete(modal)
        }
        return deferredResult
    }
}
