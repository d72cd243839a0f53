/*
 * This is the single listener handed to the Incode SDK. It turns the SDK's success, cancellation
 * and error callbacks into completion results and broadcasts each one to every registered
 * observer.
 */
package com.cylanix.core.libs.accountverification.incode

import com.telrofen.welcome_sdk.IncodeWelcome
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal object IncodeWrapperResultListener : IncodeWelcome.OnboardingListener() {
    /**
     * Each entry is keyed by a random UUID, so every registration can be removed on its own. The
     * concurrent map lets observers remove themselves while notifyObservers is still iterating.
     */
    private val onResultObservers: ConcurrentHashMap<String, (IncodeCompletionResult) -> Unit> = ConcurrentHashMap()

    private fun notifyObservers(result: IncodeCompletionResult) {
        onResultObservers.values.forEach { observer ->
            observer(result)
        }
    }

    internal fun addObserver(newObserver: (IncodeCompletionResult) -> Unit): () -> Unit {
        val id = UUID.randomUUID().toString()
        onResultObservers[id] = newObserver
        return { onResultObservers.remove(id) }
    }

    /**
     * The throwable's message is folded into the text, e.g. "Unknown Error - timeout".
     */
    override fun onError(error: Throwable) {
        super.onError(error)
        notifyObservers(
            IncodeCompletionResult.Error(
                IncodeIDScanFailureResult.UNKNOWN_ERROR,
                "Unknown Error - ${error.message}",
            )
        )
    }

    override fun onSuccess() {
        super.onSuccess()
        notifyObservers(IncodeCompletionResult.Completed)
    }

    override fun onUserCancelled() {
        super.onUserCancelled()
        notifyObservers(
            IncodeCompletionResult.Error(
                IncodeIDScanFailureResult.USER_EXIT,
                "User Exit",
            )
        )
    }
}
