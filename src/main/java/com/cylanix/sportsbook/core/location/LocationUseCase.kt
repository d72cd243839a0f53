/*
 * Evaluates location events from the bus and produces either a soft location result or a request
 * for more updates. Raw fixes are reposted as mock coordinates when a stored preference holds
 * them, and otherwise as a list to evaluate. Accepting a fix or mock data cancels the pending
 * evaluation and stops updates. A cap event launches state selection instead.
 */
package com.cylanix.sportsbook.core.location

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.events.SoftLocationResult
import com.cylanix.sportsbook.events.StateSelectorLaunchEvent
import com.cylanix.sportsbook.location.LocationGetUpdateEvent
import com.cylanix.sportsbook.location.LocationStopUpdateEvent
import java.util.Date

/**
 * This use case is used to evaluate Location and post it to the bus to be used in other parts of the app.
 */
class LocationUseCase(private val bus : FutureEventBus,private val keyValueStore: KeyValueStore) {

    /**
     * Registered in the constructor so the handlers below receive events from creation on.
     */
    init {
        bus.register(this)
    }

    // Accepts only locations fixed within the last five hours
    private fun isTimeWithinBounds(locationTime: Long?) : Boolean {
        // The cutoff is now minus 18,000,000 ms. Null times fail, as does a fix stamped exactly at
        // the cutoff.
        return (locationTime != null && Date(locationTime).after(Date(System.currentTimeMillis() - 5 * 60000 * 60)))
    }

    @Subscribe
    fun on(locationDataList: LocationEvaluateData) {
        // The first fix that passes wins, and later ones are not checked.
        locationDataList.locations.forEach  {
            with(it) {
                // Accuracy must be under 100, in metres as Android reports it, as well as recent.
                if (this != null && isTimeWithinBounds(time) && accuracy < 100) {
                    bus.cancelFuture("Limited time evaluating location")
                    bus.post(LocationStopUpdateEvent)
                    // Sticky post, so subscribers that register later still get the accepted
                    // latitude and longitude.
                    bus.postSticky(SoftLocationResult(latitude, longitude))
                    val accuracyResult : Float = accuracy
                    val provider = provider
                    val hasAccuracy : Boolean = hasAccuracy()
                    AppMonitor.instance.logEvent("LOCATION_DATA_EVALUATION", mapOf("message" to "Location data = Status: accepted, Provider: {$provider}, hasAccuracy: {$hasAccuracy}, Accuracy: {$accuracyResult}"), HandlingHint.DIAGNOSTIC)
                    // Non-local return from the inline forEach exits on entirely, so
                    // LocationGetUpdateEvent is skipped once a fix is accepted.
                    return
                } else {
                    val hasAccuracy : String = it?.hasAccuracy().toString()
                    val provider : String? = it?.provider
                    val accuracy : String = it?.accuracy.toString()
                    val time : String = it?.time.toString()
                    AppMonitor.instance.logEvent("LOCATION_DATA_EVALUATION", mapOf(
                        "status" to "rejected",
                        "hasAccuracy" to hasAccuracy,
                        "provider" to provider.toString(),
                        "accuracy" to accuracy,
                        "time" to time
                    ), HandlingHint.DIAGNOSTIC)
                }
            }
        }
        // Reached only when no fix passed, and asks for further location updates.
        bus.post(LocationGetUpdateEvent)
    }

    @Subscribe
    fun on(softLocationMock: LocationEvaluateMockData) {
        // The mock coordinates are ignored here. This handler only ends the evaluation, without
        // posting a SoftLocationResult.
        bus.cancelFuture("Limited time evaluating location")
        bus.post(LocationStopUpdateEvent)
    }

    @Subscribe
    fun on(ignored: LocationDataEvaluationCap) {
        bus.post(StateSelectorLaunchEvent)
        bus.post(LocationStopUpdateEvent)
        AppMonitor.instance.logEvent("LOCATION_DATA_EVALUATION", mapOf("message" to "Location Evaluation capped"), HandlingHint.DIAGNOSTIC)
    }

    @Subscribe
    fun on(locationDataReceived : LocationDataReceived) {
        keyValueStore.getString("mock_state_list","").let {
            if (it.isNotBlank()) {
                // The value needs at least two comma-separated numbers. For example, "40.5,-74.2"
                // gives latitude 40.5 and longitude -74.2.
                val coordinates = it.split(",")
                val latitude = coordinates[0].toDouble()
                val longitude = coordinates[1].toDouble()
                bus.post(LocationEvaluateMockData(latitude, longitude))
            } else {
                bus.post(LocationEvaluateData(locationDataReceived.locations))
            }
        }

    }

    companion object

}
