package com.telrofen.welcome_sdk

import androidx.lifecycle.Lifecycle

/**
 * Forwards application lifecycle events to [IncodeWelcome]: ON_STOP goes to
 * onAppBackgrounded, ON_START goes to onAppForegrounded.
 */
internal class ApplicationLifecycleHandler(private val welcome: IncodeWelcome) : (Lifecycle.Event?) -> Unit {

    override fun invoke(event: Lifecycle.Event?) {
        when (event ?: return) {
            Lifecycle.Event.ON_STOP -> welcome.onAppBackgrounded()
            Lifecycle.Event.ON_START -> welcome.onAppForegrounded()
            else -> { /* ignored */ }
        }
    }
}
