/*
 * Shows the user onboarding web view as a modal and turns how it ends into a Deferred session
 * result. getAsync stores the API session and starts collecting the web view session cache into
 * newSession. It then asks PresentModalSessionWebViewUseCase to show the modal, passing the
 * session tokens as cookies and a flow-complete capability. When the modal closes, onDismiss picks
 * the session to return, stops collecting and completes the deferred; a deposit hint runs the
 * wallet deposit only after that.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountcommon.Capabilities
import com.cylanix.core.libs.accountcommon.Screen
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.store.CoreWebViewSessionCache
import com.cylanix.core.libs.accountsession.utils.mfaNotEnabledInMandatoryState
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.wallet.contract.IWallet
import com.cylanix.coremodules.ioc.ICoreIoC
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

private const val HINT_PRESENT_DEPOSIT = "present-deposit"
private const val HINT = "hint"

class OnboardUserWithUIUseCase(
    private val coreIoC: ICoreIoC,
    private val coroutineScope: CoroutineScope,
    private val presentModalSessionWebViewUseCase: PresentModalSessionWebViewUseCase,
    private val coreWebViewSessionCache: CoreWebViewSessionCache
) {

    /**
     * Held weakly and empty until the presenter's Deferred resolves, so a flow-complete message
     * arriving before then dismisses nothing.
     */
    private var modal: WeakReference<IModal> = WeakReference(null)

    private var existingSession: RefreshableSession? = null
    private var newSession: RefreshableSession? = null

    private var observeSessionsJob: Job? = null

    private var deferredSessionResult: CompletableDeferred<RefreshableSession?>? = null

    private val wallet: IWallet?
        get() = coreIoC.resolve(IWallet::class.java)

    /**
     * Dismisses before parsing, so an empty, blank or "undefined" payload, or JSON that fails to
     * parse, still closes the modal; parse errors are swallowed by runCatching.
     */
    internal fun handleFlowCompleteMessage(payload: String?) {
        modal.get()?.dismiss()
        runCatching {
            payload?.let {
                if (it.isNotEmpty() && it.isNotBlank() && it.toString() != "undefined") {
                    val jsonPayload = JSONObject(it)
                    val hint = jsonPayload.optString(HINT, "")
                    // Maps the hint to an optional action; only "present-deposit" yields one, and
                    // any other value, including a missing hint read as "", does nothing.
                    val next = when (hint) {
                        HINT_PRESENT_DEPOSIT -> {
                            {
                                coroutineScope.launch {
                                    // wait for the onboarding flow to finish before presenting the deposit
                                    deferredSessionResult?.await()
                                    wallet?.depositFundsAsync()?.await()
                                }
                            }
                        }
                        else -> {
                            null
                        }
                    }
                    next?.invoke()
                }
            }
        }
    }

    internal fun onDismiss() {
        // A session seen in the cache wins; otherwise the API session is returned only when
        // mfaNotEnabledInMandatoryState gives false, and true or a null existingSession yields
        // null.
        val session: RefreshableSession? = when {
            newSession != null -> newSession
            existingSession?.mfaNotEnabledInMandatoryState() == false -> existingSession
            else -> null
        }
        // Collection is cancelled before completing, so no later emission can change what the
        // deferred reports.
        observeSessionsJob?.cancel()
        deferredSessionResult?.complete(session)
    }

    fun getAsync(
        sessionFromApi: RefreshableSession
    ): Deferred<RefreshableSession?> {
        // Fields are replaced on every call, so onDismiss completes only the deferred of the
        // latest call.
        val deferred = CompletableDeferred<RefreshableSession?>()
        deferredSessionResult = deferred
        existingSession = sessionFromApi
        newSession = null
        observeSessionsJob?.cancel()
        // Each emission overwrites newSession, so the last session emitted before dismissal is the
        // one returned.
        observeSessionsJob = coreWebViewSessionCache
            .sessions
            .onEach {
                val newSession = it
                this.newSession = newSession
            }
            .launchIn(coroutineScope)
        coroutineScope.launch {
            val modal = presentModalSessionWebViewUseCase.execute(
                screen = Screen.UserOnboarding,
                onDismiss = ::onDismiss,
                capabilities = mapOf(
                    Capabilities.FLOW_COMPLETE to { _, _, payload, _, _ ->
                        handleFlowCompleteMessage(payload)
                    }
                ),
                cookies = mapOf(
                    "X-Auth-Token" to sessionFromApi.authToken.jwt,
                    "X-Login_Token" to sessionFromApi.loginToken.jwt,
                    "Session-ID" to sessionFromApi.sessionId,
                )
            ).await()

            // Set only after presentation resolves, and it may be null if the presenter returned
            // no modal.
            this@OnboardUserWithUIUseCase.modal = WeakReference(modal)
        }

        return deferred
    }
}
