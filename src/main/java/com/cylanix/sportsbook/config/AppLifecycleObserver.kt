package com.cylanix.sportsbook.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.events.AppInForeground
import com.cylanix.sportsbook.events.AppStart
import com.cylanix.sportsbook.events.AppStop

/**
 * Turns the process lifecycle into bus events: AppStart when the app comes to the foreground (with the
 * sticky AppInForeground while it stays there), AppStop when it goes to the background.
 */
class AppLifecycleObserver(private val bus: FutureEventBus) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                bus.postSticky(AppInForeground)
                bus.post(AppStart)
            }
            Lifecycle.Event.ON_STOP -> {
                bus.removeStickyEvent(AppInForeground::class.java)
                bus.post(AppStop)
            }
            else -> Unit
        }
    }
}
