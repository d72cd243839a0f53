package com.cylanix.sportsbook.core.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.utils.hasMarshmallow
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Receives system network change broadcasts and determines the user's online status.
 * Posts a [DeviceConnectivityEvent] to the event bus.
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    /**
     * Event bus for posting network change events to the rest of the app
     */
    @Inject lateinit var bus: EventBus
    /**
     * Network Utilities we will use to get connectivity information
     */
    @Inject lateinit var networkUtil: NetworkUtil

    override fun onReceive(context: Context, intent: Intent?) {
        // Injects the fields on every broadcast; this must run before bus or networkUtil is used
        // below.
        AndroidInjection.inject(this, context)

        // Before Marshmallow every broadcast counts; from then on only the connectivity action
        // does, and a null intent or action does not.
        val isConnectivityIntent = (!hasMarshmallow() || intent?.action.equals(ConnectivityManager.CONNECTIVITY_ACTION))
        if (isConnectivityIntent) {
            AppMonitor.instance.logEvent("Post Device Connectivity Event", hint = HandlingHint.DIAGNOSTIC)
            // Posts the online state from networkUtil at this moment, not anything carried in the
            // intent.
            bus.post(DeviceConnectivityEvent(networkUtil.isOnline()))
        }
    }

    companion object
}
