/*
 * Runs an Interchecks Custom Tab and settles a caller's CompletableDeferred once, with either a
 * JSON success or an error, when the tab navigates or closes. launchCustomTab stores the deferred
 * in promiseRef. The tab callbacks and the static notifyCompletion entry all reach the instance
 * notifyCompletion, which takes the deferred with getAndSet(null), so only the first event
 * completes it and later events return false. The companion keeps one shared instance, and until
 * create has stored it the static entry returns false.
 */
package com.cylanix.core.libs.wallet.interchecks

import android.content.Context
import android.net.Uri
import com.cylanix.core.libs.wallet.utils.CustomTabsHelper
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import com.cylanix.core.libs.wallet.utils.completeWithError
import com.cylanix.core.libs.wallet.utils.completeWithJson
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred

/**
 * Concrete implementation of [InterchecksUseCaseContract].
 *
 * Handles:
 *  - Launching the Interchecks Custom Tab
 *  - Listening for callback URLs
 *  - Resolving the promise on success or error
 *  - Synchronization to guarantee only one promise resolves
 */
class InterchecksUseCase internal constructor(
    private val customTabsHelper: CustomTabsHelper = CustomTabsHelper(),
    private val uriProvider: (String) -> Uri = { url -> Uri.parse(url) }
) : InterchecksUseCaseContract {

    companion object {
        @Volatile
        private var instance: InterchecksUseCase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance is set, and
         * later calls ignore their arguments and return that first instance.
         */
        internal fun create(customTabsHelper: CustomTabsHelper, uriProvider: (String) -> Uri): InterchecksUseCase {
            return instance ?: synchronized(this) {
                instance ?: InterchecksUseCase(
                    customTabsHelper = customTabsHelper,
                    uriProvider = uriProvider
                ).also { instance = it }
            }
        }

        /**
         * Turns a callback URL into an event: an errorCode query parameter gives Error with that
         * code, otherwise Success with the whole URL, e.g. "...?errorCode=ERR_FAILED_COMPLETION"
         * fails the promise with FailedCompletion.
         */
        fun notifyCompletion(url: String): Boolean {
            return (instance ?: return false).notifyCompletion(
                instance?.uriProvider?.invoke(url)?.getQueryParameter("errorCode")
                    ?.let { InterchecksEvent.Error(it) }
                    ?: InterchecksEvent.Success(url = url)
            )
        }
    }

    sealed class InterchecksEvent {
        data class Success(val url: String) : InterchecksEvent()
        data class Error(val code: String) : InterchecksEvent()
    }

    private val promiseRef = AtomicReference<CompletableDeferred<String>?>(null)

    private fun String.toInterchecksError(): InterchecksError = when (this) {
        "ERR_USER_EXITED_PLAID" -> InterchecksError.UserExitedPlaid
        "ERR_FAILED_COMPLETION" -> InterchecksError.FailedCompletion
        "ERR_INVALID_CALLBACK" -> InterchecksError.InvalidCallback
        else -> InterchecksError.Unknown(this)
    }

    override fun launchCustomTab(
        context: Context,
        url: String,
        callbackPath: String,
        promise: CompletableDeferred<String>
    ) {
        promiseRef.set(promise)

        customTabsHelper.launchCustomTab(
            context = context,
            url = url,
            onNavigationFinished = { link ->
                when {
                    // A null link, or one that does not start with callbackPath, rejects the
                    // promise as an invalid callback.
                    link?.startsWith(callbackPath) != true -> {
                        notifyCompletion(InterchecksEvent.Error("ERR_INVALID_CALLBACK"))
                    }
                    // If the static call did not report completion and the deferred is still
                    // pending, it is failed instead.
                    !notifyCompletion(url = link) && hasActivePromise() -> {
                        notifyCompletion(InterchecksEvent.Error("ERR_FAILED_COMPLETION"))
                    }
                }
            },
            onTabClosed = {
                notifyCompletion(InterchecksEvent.Error("ERR_USER_EXITED_PLAID"))
            }
        )
    }

    fun notifyCompletion(event: InterchecksEvent): Boolean =
        promiseRef.getAndSet(null)?.let {
            when (event) {
                is InterchecksEvent.Success -> it.completeWithJson {
                    "status" to "success"
                    "url" to event.url
                }

                is InterchecksEvent.Error -> event.code.toInterchecksError().run {
                    it.completeWithError(status, message, PaymentProvider.INTERCHECKS)
                }
            }
        } ?: false

    // Tells whether any event has already taken the deferred.
    internal fun hasActivePromise(): Boolean = promiseRef.get() != null
}
