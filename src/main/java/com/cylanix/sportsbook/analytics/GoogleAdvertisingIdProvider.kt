/*
 * Reads the device's advertising ID from Google Play services each time advertisingId is accessed.
 * Nothing is cached, so every read makes a new lookup.
 */
package com.cylanix.sportsbook.analytics

import android.app.Application

import com.cylanix.android.core.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal class GoogleAdvertisingIdProvider(private val app: Application) : AdvertisingIdProvider {
    override val advertisingId: String? get() {
        return try {
            val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(app)
            // When limit-ad-tracking is on, the fixed "optout" marker is returned in place of the
            // ID.
            return if (idInfo.isLimitAdTrackingEnabled) "optout" else idInfo.id
        } catch (ise: IllegalStateException) {
            // IllegalStateException is passed on to the caller instead of being swallowed.
            throw ise
        } catch (e: Exception) {
            // Any other failure is logged and becomes null, so callers must handle a missing ID.
            Log.warning(TAG, "Failed to get advertising ID due to $e")
            null
        }
    }

    private companion object {
        const val TAG = "GoogleAdvertisingIdProvider"
    }
}
