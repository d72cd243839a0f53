/*
 * Shows a sign-up or log-in modal web view and turns its outcome into a deferred session result.
 * getAsync stores a fresh CompletableDeferred and starts collecting the web view session cache
 * into refreshableSession. It then presents the modal. When the modal is dismissed, onDismiss
 * completes the deferred with the last session seen, or with an invalid-session failure if none
 * arrived. A flow-complete message with the present-deposit hint dismisses the modal and, once the
 * result resolves, asks the wallet to deposit funds.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.accountcommon.Capabilities
import com.cylanix.core.libs.accountcommon.Screen
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.model.SessionResult
import com.cylanix.core.libs.accountsession.store.CoreWebViewSessionCache
import com.cylanix.core.libs.accountsession.store.IReadOnlySessionStore
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.wallet.contract.IWallet
import com.cylanix.coremodules.ioc.ICoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

internal class GetSessionWithUIUseCase(
    private val coreIoC: ICoreIoC,
    private val coroutineScope: CoroutineScope,
    private val logSessionEventUseCase: LogSessionEventUseCase,
    private val presentModalSessionWebViewUseCase: PresentModalSessionWebViewUseCase,
    private val coreWebViewSessionCache: CoreWebViewSessionCache
) : IReadOnlySessionStore {

    /**
     * Completed by onDismiss or cancelled by cancel, and awaited before a deposit is shown.
     */
    private var deferredSessionResult: CompletableDeferred<SessionResult>? = null
    private var observeSessionsJob: Job? = null
    /**
     * Latest session emitted by the cache while the modal is open; a non-null value makes
     * onDismiss report success.
     */
    private var refreshableSession: RefreshableSession? = null
    private var modal: IModal? = null

    private fun getWallet() = coreIoC.resolve(IWallet::class.java)

    private fun handleFlowCompleteMessage(message: String?) {
        modal?.dismiss()
        kotlin.runCatching {
            // A null, blank or literal "undefined" message carries no hint, so only the dismissal
            // above happens.
            if (message.isNullOrBlank() || message.toString() == "undefined") {
                return
            }
            // A message that is not valid JSON throws here, and runCatching swallows the error.
            val jsonObject = JSONObject(message)
            when (jsonObject.optString("hint", "")) {
                "present-deposit" -> {
                    coroutineScope.launch {
                        // Wait for the session result before presenting the deposit flow
                        deferredSessionResult?.await()
                        getWallet()?.depositFundsAsync()?.await()
                    }
                }
            }
        }
    }

    private fun onDismiss(screen: Screen, productKey: String) {
        var sessionResult = refreshableSession?.let { SessionResult.Success(it) } ?: SessionResult.InvalidSessionFailure

        if (sessionResult is SessionResult.Success) {
            val sessionId = refreshableSession?.sessionId
            logSessionEventUseCase.logEvent(
                "info",
                "Session $sessionId for $productKey returned and " +
                    (if (screen == Screen.SignUp) {
                        "SignUp Modal dismissed"
                    } else {
                        "Login Modal dismissed"
                    })
            )
        } else {
            logSessionEventUseCase.logEvent(
                "info",
                "${if (screen == Screen.SignUp) "Signup Modal" else "Login Modal"} for $productKey dismissed by the user and no session returned"
            )
        }

        // Stops collection so no later emission can change refreshableSession; complete has no
        // effect if cancel already cancelled the deferred.
        observeSessionsJob?.cancel()
        deferredSessionResult?.complete(sessionResult)
        modal = null
    }

    override fun cancel(productKey: String) {
        deferredSessionResult?.cancel()
        modal?.dismiss()
        observeSessionsJob?.cancel()
    }

    override fun getAsync(
        hint: SessionHint,
        productKey: String,
        cookies: Map<String, String>?
    ): Deferred<SessionResult> {
        return CompletableDeferred<SessionResult>().apply {
            // Stored before the modal launches so that onDismiss and cancel act on this request's
            // deferred.
            deferredSessionResult = this
            observeSessionsJob = coreWebViewSessionCache.sessions
                .onEach {
                    refreshableSession = it
                }
                .launchIn(coroutineScope)

            coroutineScope.launch {
                // Only a NewUser hint opens sign-up; every other hint opens log-in.
                val screen = if (hint is SessionHint.NewUser) Screen.SignUp else Screen.LogIn
                logSessionEventUseCase.logEvent(
                    "info",
                    "${
                        if (screen == Screen.SignUp) {
                            "Signup Modal"
                        } else {
                            "Login Modal"
                        }
                    } is presented for $productKey"
                )
                // Assigned only after presentation resolves, so a cancel or flow-complete message
                // arriving earlier finds modal still null and dismisses nothing.
                modal = presentModalSessionWebViewUseCase.execute(
                    screen = screen,
                    onDismiss = { onDismiss(screen, productKey) },
                    capabilities = mapOf(
                        Capabilities.FLOW_COMPLETE to { _, _, message, modal, _ ->
                            handleFlowCompleteMessage(message)
                        }
                    ),
                    cookies = cookies,
                ).await()
            }
        }
    }
}
