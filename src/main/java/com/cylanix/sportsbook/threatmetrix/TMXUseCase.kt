/*
 * Links profiling to the bus. It registers at construction, caches the newest location and starts
 * profiling on each TmxVerificationRequest. It then turns each TmxProfilingResult into a success
 * or failure event.
 */
package com.cylanix.sportsbook.threatmetrix

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.core.api.evreren.TMXFDManager
import com.cylanix.sportsbook.events.SoftLocationResult
import com.tortazo.threatmetrix.TMXStatusCode

@Suppress("unused")
class TMXUseCase(
    private val bus: EventBus,
    private val TMXFDManager: TMXFDManager
) {
    /**
     * Stays null until a SoftLocationResult arrives, and later ones replace it.
     */
    private var locationData: SoftLocationResult? = null

    init { bus.register(this) }

    @Subscribe
    fun on(event: SoftLocationResult) {
        locationData = event
    }

    @Subscribe
    fun on(event: TmxVerificationRequest) {
        TMXFDManager.doProfile(event.sessionId, locationData)
    }

    @Subscribe
    fun on(event: TmxProfilingResult) {
        // Results without a session ID are dropped, and nothing is posted for them.
        if (event.sessionId == null) { return }

        when (event.result) {
            TMXStatusCode.TMX_OK -> bus.post(TmxVerificationSuccess(event.sessionId))
            else -> {
                bus.post(TmxVerificationFailure(event.sessionId))
                // A null status also takes this branch and logs the text null.
                AppMonitor.instance.logEvent("TMX", mapOf("ProfilingError" to event.result?.name.toString()), HandlingHint.DIAGNOSTIC)
            }
        }
    }
}
