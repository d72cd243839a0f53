/*
 * Starts one profiling pass per call for a session ID and reports its outcome later by posting a
 * TmxProfilingResult on the bus.
 */
package com.cylanix.sportsbook.threatmetrix

import android.location.Location
import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.core.api.evreren.TMXFDManager
import com.cylanix.sportsbook.events.SoftLocationResult
import com.tortazo.threatmetrix.TMXProfiling
import com.tortazo.threatmetrix.TMXProfilingOptions

@Suppress("unused")
class TMXFDManagerImp constructor(private val bus: EventBus) : TMXFDManager {
    override fun doProfile(
        sessionId: String,
        locationData: SoftLocationResult?
    ) {
        val options = TMXProfilingOptions().apply {
            setSessionID(sessionId)

            // Location is set only when both coordinates are present, and the lat check also
            // smart-casts locationData to non-null.
            if (locationData?.lat != null && locationData.lon != null) {
                setLocation(Location("FusedLocationClient").apply {
                    this.latitude = locationData.lat
                    this.longitude = locationData.lon
                })
            }
        }

        // A null SDK result posts both fields as null.
        TMXProfiling.getInstance().profile(options) { result: TMXProfiling.Result? ->
            bus.post(TmxProfilingResult(result?.status, result?.sessionID))
        }
    }
}
