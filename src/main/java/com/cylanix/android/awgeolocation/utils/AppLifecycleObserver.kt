/*
 * Tracks whether the app is in the foreground or background from lifecycle stop and start
 * callbacks, and exposes that state as a logging attribute and through the event bus. On each
 * transition it posts a log event, updates appStatus, and then adds or removes the sticky
 * AppInForeground event.
 */
package com.cylanix.android.awgeolocation.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cylanix.libs.geolocationsdk.events.AppInForeground
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.android.awgeolocation.logging.AppStatus
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus

data class AppLifecycleObserver(val bus: FutureEventBus) : LifecycleObserver, IAttributeProvider {

    /**
     * Starts as FOREGROUND until the first stop callback; getAttributes reads it on every call.
     */
    var appStatus = AppStatus.FOREGROUND

    override fun getAttributes(): Map<String, String> = mapOf("appStatus" to appStatus.status)

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        bus.post(LogEvent("Geolocation AppLifecycleObserver", mapOf("AppState" to "Backgrounded")))
        appStatus = AppStatus.BACKGROUND
        // Takes down the sticky AppInForeground that onMoveToForeground posts, so it does not stay
        // on the bus while backgrounded.
        bus.removeStickyEvent(AppInForeground::class.java)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        bus.post(LogEvent("Geolocation AppLifecycleObserver", mapOf("AppState" to "Foregrounded")))
        appStatus = AppStatus.FOREGROUND
        bus.postSticky(AppInForeground)
    }
}
