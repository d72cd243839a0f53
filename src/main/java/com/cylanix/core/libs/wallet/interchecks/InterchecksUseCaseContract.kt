package com.cylanix.core.libs.wallet.interchecks

import android.content.Context
import kotlinx.coroutines.CompletableDeferred

/**
 * Domain contract defining business logic for the Interchecks flow.
 *
 * This interface abstracts the core operations of launching and
 * completing the Interchecks Custom Tab.
 */
interface InterchecksUseCaseContract {

    /**
     * Launches the Interchecks hosted flow in a Custom Tab.
     *
     * @param context The context used to launch the Custom Tab.
     * @param url The initial Interchecks start URL.
     * @param callbackPath The app callback path used to detect completion.
     * @param promise The CompletableDeferred to resolve or reject upon completion.
     */
    fun launchCustomTab(
        context: Context,
        url: String,
        callbackPath: String,
        promise: CompletableDeferred<String>
    )
}
