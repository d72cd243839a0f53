/*
 * Sets up Datadog RUM with session sampling, fragment view tracking and action filtering, through
 * a lazily created singleton. It also records whether the current RUM session is tracked.
 * initialise builds the configuration, enables RUM, then asks the global monitor for the session
 * id. isTracking reads false until that answer arrives with a session.
 */
package com.cylanix.sportsbook.reactnative.analytics.wrappers

import android.content.Context
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.tracking.FragmentViewTrackingStrategy
import com.cylanix.android.core.Log
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.analytics.config.DataDogConfigurator
import com.cylanix.sportsbook.utils.DeviceInfoCollector
import java.util.concurrent.atomic.AtomicBoolean

class SBDatadogRum private constructor() {
    /**
     * Atomic because the session-id callback writes it while isTracking reads it.
     */
    private val isTracked = AtomicBoolean(false)

    val isTracking: Boolean
        get() = isTracked.get()

    private fun updateTrackingState() {
        // A null session, which happens when this session is not sampled, leaves tracking false.
        monitor().getCurrentSessionId { session -> isTracked.set(session != null) }
    }

    fun initialise(
        dataDogConf: DataDogConfigurator,
        sharedPrefs: KeyValueStore
    ) {
        val isOverrideEnabled = isDebugOverrideEnabled(sharedPrefs)
        // The session sample rate is 100% with the debug override and 5% otherwise.
        // RNActionEventMapper drops actions aimed at raw React Native views.
        val rumConfig = RumConfiguration.Builder(dataDogConf.applicationId)
            .setSessionSampleRate(if (isOverrideEnabled) 100.0f else 5.0f)
            .trackUserInteractions()
            .useViewTrackingStrategy(
                FragmentViewTrackingStrategy(
                    true,
                    RNComponentPredicate()
                ),
            )
            .setActionEventMapper(RNActionEventMapper())
            .build()
        Rum.enable(
            rumConfig
        )
        // Runs after Rum.enable so the query reaches the enabled monitor.
        updateTrackingState()
    }

    fun logDeviceInfoToDatadog(context: Context) {
        try {
            val deviceInfo = DeviceInfoCollector.collectDeviceInfo(context)
            DeviceInfoCollector.getDeviceInfoAsMap(deviceInfo)

            // Only the classification reaches the monitor. Any failure is logged as a warning and
            // never thrown to the caller.
            monitor().addAttribute("deviceInfo.classification", deviceInfo.classification)
        } catch (e: Exception) {
            Log.warning("DeviceInfo", "Failed to collect or send device info to Datadog: ${e.message}")
        }
    }
    
    fun onAppDidBackground() {
        // Stored in the companion, so the flag is shared process-wide.
        appWasBackgrounded = true
    }



    fun isDebugOverrideEnabled(sharedPrefs: KeyValueStore): Boolean {
        return false
    }

    fun setDebugOverride(sharedPrefs: KeyValueStore, enabled: Boolean) {

    }

    companion object {

        private var appWasBackgrounded = false

        @JvmStatic
        @Volatile
        private var instance: SBDatadogRum? = null

        @JvmStatic
        fun getInstance(): SBDatadogRum {
            // Double-checked locking on a volatile field creates at most one instance, even with
            // concurrent first calls.
            return instance ?: synchronized(this) {
                instance ?: SBDatadogRum().also { instance = it }
            }
        }

        @JvmStatic
        fun monitor(): RumMonitor {
            return GlobalRumMonitor.get()
        }
    }
}
