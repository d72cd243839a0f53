/*
 * Answers location and storage permission questions from system services and remembers whether
 * location permission was permanently denied. The denial flag lives in the injected key-value
 * store. The other checks query the app context each time, and
 * hasLocationServicesAndLocationPermissions combines the location-on and permission checks.
 */
package com.cylanix.libs.geolocationsdk.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

import androidx.core.content.ContextCompat

import com.cylanix.android.awsdkutils.arch.utils.hasMarshmallow
import com.cylanix.android.awsdkutils.arch.utils.hasPie
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager

class AppStateProvider(private val sharedPref: IKeyValueStoreManager,
                       private val appConfig: AppConfig): IAppStateProvider {

    private val locationPermissionKey = "locationPermissionsDenied"

    override fun areLocationPermissionsDeniedPermanently(): Boolean {
        // Defaults to false when the key has never been stored.
        return sharedPref.keyValueStore.getBool(locationPermissionKey, false)
    }

    override fun hasLocationOn(): Boolean {
        return locationProviderEnabled()
    }

    @Suppress("DEPRECATION")
    private fun locationProviderEnabled(): Boolean {
        val locationManager = appConfig.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val isPie = hasPie()

        // From Pie on, one system-wide switch answers the question. Older versions fall through to
        // checking the GPS and network providers individually.
        if (isPie) return locationManager?.isLocationEnabled ?: false

        // A provider check that throws counts as disabled, so either provider alone being on is
        // enough.
        val gpsEnabled = try {
            locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        } catch (e: Exception) { false }

        val networkEnabled = try {
            locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
        } catch (e: Exception) { false }

        return gpsEnabled || networkEnabled
    }

    override fun hasLocationPermissions(): Boolean {
        // Both fine and coarse permissions must be granted. Coarse alone returns false.
        return ContextCompat.checkSelfPermission(appConfig.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(appConfig.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override fun hasLocationServicesAndLocationPermissions(): Boolean {
        val isTurnedOn = hasLocationOn()
        val hasPermissions = hasLocationPermissions()
        return isTurnedOn && hasPermissions
    }

    override fun hasReadStoragePermission(): Boolean {
        // Before Marshmallow there are no runtime permissions, so the check short-circuits to
        // true.
        return !hasMarshmallow() || ContextCompat.checkSelfPermission(appConfig.context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    override fun setLocationPermissionsDeniedPermanently(value: Boolean) {
        // Writes through the store's edit, put and commit chain, so later reads of the flag return
        // this value.
        sharedPref.keyValueStore.edit().put(locationPermissionKey, value).commit()
    }
}
