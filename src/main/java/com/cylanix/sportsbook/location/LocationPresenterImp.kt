/*
 * Wraps the fused location provider behind bus events. The request is built and the instance
 * registered at construction, but the client and callback are only set in onCreate. So onCreate
 * must run before any of the three request events is handled, or the lateinit access throws. Each
 * location result, whether from updates or the last-known lookup, is posted as
 * LocationDataReceived after a delayed LocationDataEvaluationCap. A failed or cancelled last-known
 * lookup falls back to posting LocationGetUpdateEvent, which starts continuous updates.
 */
package com.cylanix.sportsbook.location

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.core.location.LocationDataEvaluationCap
import com.cylanix.sportsbook.core.location.LocationDataReceived
import com.cylanix.sportsbook.core.location.LocationPresenter
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * used to make calls for location in the app.
 */
class LocationPresenterImp(private val bus: FutureEventBus) : LocationPresenter {
    private var locationRequest: LocationRequest
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    
    //used for tuning location request & polling
    init {
        locationRequest = LocationRequest.create()
        // Values are milliseconds: a 10 s target interval, with updates delivered no faster than
        // every 5 s.
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        bus.register(this)
    }
    
    override fun onCreate(activity: FragmentActivity) {
        //setup the worker
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
        
        //responsible for the call backs
        locationCallback = object : LocationCallback() {
            // Runs on the main thread, because the updates are requested with the main looper, and
            // the cap is posted again on every batch.
            override fun onLocationResult(locationResult: LocationResult) {

                //limit evaluation.  Produce event to cancel after 10 seconds.
                bus.postFutureUnique(LocationDataEvaluationCap,
                                     10000L,
                                     "Limited time evaluating location")
                bus.post(LocationDataReceived(locationResult.locations))
            }
        }
    }
    
    @Subscribe
    fun on(ignored: LocationGetUpdateEvent) {
        // Updates continue until LocationStopUpdateEvent removes this same callback.
        fusedLocationClient.requestLocationUpdates(locationRequest,
                                                   locationCallback, Looper.getMainLooper())
    }
    
    @Subscribe
    fun on(ignored: LocationGetLastKnownEvent) {
        
        //call for a last known location
        fusedLocationClient.lastLocation
        .addOnSuccessListener { location ->
            //limit evaluation.  Produce event to cancel after 10 seconds.
            bus.postFutureUnique(LocationDataEvaluationCap,
                                 10000L,
                                 "Limited time evaluating location")
            // The single last-known fix is wrapped in a list so subscribers handle it like an
            // update batch.
            bus.post(LocationDataReceived(listOf(location)))
        }.addOnFailureListener {
            //fail over to start location updates
            bus.post(LocationGetUpdateEvent)
        }
        .addOnCanceledListener {
            //fail over to start location updates
            bus.post(LocationGetUpdateEvent)
        }
    }
    
    @Subscribe
    fun on(e: LocationStopUpdateEvent) {
        // Only updates registered with this exact callback object are removed.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
