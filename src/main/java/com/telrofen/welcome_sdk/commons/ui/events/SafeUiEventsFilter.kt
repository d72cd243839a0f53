/*
 * Maps each lifecycle event to true only for ON_RESUME, producing the boolean signal for a gate.
 */
package com.telrofen.welcome_sdk.commons.ui.events

import androidx.lifecycle.Lifecycle

internal object SafeUiEventsFilter : (Lifecycle.Event) -> Boolean {

    override fun invoke(event: Lifecycle.Event): Boolean {
        return when (event) {
            Lifecycle.Event.ON_RESUME -> true
            else -> false
        }
    }
}
