package com.cylanix.sportsbook.threatmetrix

import android.location.Location
import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.core.api.evreren.TMXFDManager
import com.cylanix.sportsbook.permissions.SoftLocationResult
import com.threatmetrix.TrustDefender.TMXEndNotifier
import com.threatmetrix.TrustDefender.TMXProfiling
import com.threatmetrix.TrustDefender.TMXProfilingHandle
import com.threatmetrix.TrustDefender.TMXProfilingOptions

@Suppress("unused")
class TMXFDManagerImp constructor(private val bus: EventBus) : TMXFDManager {
    override fun doProfile(
        sessionId: String,
        locationData: SoftLocationResult?
    ) {
        val options = TMXProfilingOptions().apply {
            this.sessionID = sessionId

            // A location is attached only when both coordinates are present. Otherwise profiling
            // runs with the session ID alone.
            if (locationData?.lat != null && locationData.lon != null) {
                this.location = Location("FusedLocationClient").apply {
                    this.latitude = locationData.lat
                    this.longitude = locationData.lon
                }
            }
        }

        // The notifier forwards the status and session ID on the bus. A null result posts a
        // TmxProfilingResult with both fields null.
        TMXProfiling.getInstance().profile(options, object : TMXEndNotifier {
            override fun complete(result: TMXProfilingHandle.Result?) {
                bus.post(TmxProfilingResult(result?.status, result?.sessionID))
            }
        })
    }
}
