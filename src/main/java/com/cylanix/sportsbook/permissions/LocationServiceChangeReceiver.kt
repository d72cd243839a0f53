/*
 * Turns the system's location-provider change broadcast into two bus events, so other components
 * learn that location services changed.
 */
package com.cylanix.sportsbook.permissions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.events.LaunchLocationServiceSettingsResultEvent
import com.cylanix.sportsbook.events.LocationServicesChanged
import dagger.android.AndroidInjection
import javax.inject.Inject

class LocationServiceChangeReceiver : BroadcastReceiver() {
    @Inject lateinit var bus: EventBus
    
    companion object {
    }
    
    override fun onReceive(context: Context, intent: Intent?) {
        // Injection must run before the bus field is touched, since receivers are created by the
        // system rather than by the injector.
        AndroidInjection.inject(this, context)
        if (intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
            bus.post(LaunchLocationServiceSettingsResultEvent)
            bus.post(LocationServicesChanged)
        }
    }
}
