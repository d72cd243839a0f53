/*
 * Gets the device's last known location from the Play Services fused location provider and checks
 * the coarse location permission. getLastLocation first calls the provider directly. If that
 * throws, it repeats the same two calls through reflection, and if that also fails it logs the
 * error. onSuccess runs for a non-null location. onFailure runs for a null location, a failed
 * Task, or at once when no Task could be obtained.
 */
package com.cylanix.android.awtmx

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import java.lang.reflect.InvocationTargetException

class LocationServicesWrapper : ILocationServicesWrapper {

    /**
     * Fallback for when LocationServices.getFusedLocationProviderClient(context) throws:
     * performs the same calls through reflection.
     *
     * @throws Exception if the reflective calls fail
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    private fun useReflectionUponCrash(context: Context): Task<Location> {
        // Touch the static API field so LocationServices gets initialised
        val api = LocationServices.API

        // Invoked as a static method, hence the null receiver.
        val fusedClient = LocationServices::class.java.getMethod(
            "getFusedLocationProviderClient",
            Context::class.java
        ).invoke(null, context)

        // Looks up getLastLocation on the runtime class of the returned client object.
        return fusedClient.javaClass.getMethod("getLastLocation").invoke(fusedClient) as Task<Location>
    }

    @SuppressLint("MissingPermission")
    override fun getLastLocation(
        context: Context,
        onSuccess: ((location: Location) -> Unit)?,
        onFailure: (() -> Unit)?
    ) {

        // Any Throwable from the direct call, not only exceptions, triggers the reflective retry.
        val task: Task<Location>? = runCatching {
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
            fusedLocationProviderClient.lastLocation
        }.getOrElse {
            // Direct call failed, retry through reflection
            runCatching {
                // A failure here is logged and leaves task null.
                useReflectionUponCrash(context)
            }.onFailure {
                Log.e("AW-TMX", "Error while using reflection to access Google Play Services Location", it)
            }.getOrNull()
        }

        // A successful Task with a null location counts as a failure. When task is null the whole
        // chain yields null, so the trailing elvis calls onFailure directly.
        task?.addOnSuccessListener { location: Location? ->
            if (location != null) {
                onSuccess?.invoke(location)
            } else {
                onFailure?.invoke()
            }
        }?.addOnFailureListener {
            onFailure?.invoke()
        }?: onFailure?.invoke()
    }


    /**
     * Only ACCESS_COARSE_LOCATION is checked; the fine location permission is not consulted.
     */
    override fun isPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
