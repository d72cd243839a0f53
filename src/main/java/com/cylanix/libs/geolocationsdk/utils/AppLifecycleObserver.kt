/*
 * Maps lifecycle ON_START and ON_STOP events to foreground and background states, stores the state
 * in appStatus and reports it through getAttributes. Each transition posts a log event to the bus.
 * Foregrounding also posts AppInForeground as a sticky event and backgrounding removes it, so its
 * presence on the bus follows the current state. Other events, such as ON_RESUME or ON_PAUSE,
 * change nothing.
 */
package com.cylanix.libs.geolocationsdk.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.libs.geolocationsdk.events.AppInForeground
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.logging.AppStatus
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

data class AppLifecycleObserver(val bus: FutureEventBus) : LifecycleEventObserver, IAttributeProvider {
    /**
     * Starts as FOREGROUND before any lifecycle event arrives.
     */
    var appStatus = AppStatus.FOREGROUND

    private fun onMoveToBackground() {
        bus.post(LogEvent("Geolocation AppLifecycleObserver", mapOf("AppState" to "Backgrounded")))
        appStatus = AppStatus.BACKGROUND
        bus.removeStickyEvent(AppInForeground::class.java)
    }

    private fun onMoveToForeground() {
        bus.post(LogEvent("Geolocation AppLifecycleObserver", mapOf("AppState" to "Foregrounded")))
        appStatus = AppStatus.FOREGROUND
        bus.postSticky(AppInForeground)
    }

    override fun getAttributes(): Map<String, String> = mapOf("appStatus" to appStatus.status)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> this.onMoveToForeground()
            Lifecycle.Event.ON_STOP -> this.onMoveToBackground()
            else -> {
            }
        }
    }
}
