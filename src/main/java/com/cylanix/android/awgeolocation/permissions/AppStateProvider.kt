/*
 * Answers questions about location and storage permissions and whether device location is on,
 * using the context held by AppConfig for each check. Permission and location results are computed
 * fresh on every call and are never cached. The only stored state is one boolean flag for
 * permanent location-permission denial. The setter writes that flag to the key-value store and the
 * getter reads it back.
 */
package com.cylanix.android.awgeolocation.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.cylanix.android.awgeolocation.config.AppConfig
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager
import com.cylanix.android.awsdkutils.arch.utils.hasMarshmallow
import com.cylanix.android.awsdkutils.arch.utils.hasPie

class AppStateProvider(
    private val sharedPref: IKeyValueStoreManager,
    private val appConfig: AppConfig
) : IAppStateProvider {

    /**
     * The getter and setter share this key, so both read and write the same stored entry.
     */
    private val locationPermissionKey = "locationPermissionsDenied"

    override fun hasLocationPermissions(): Boolean {
        val finePermission = ContextCompat.checkSelfPermission(
                appConfig.context,
                android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val coarsePermission = ContextCompat.checkSelfPermission(
                appConfig.context,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Both fine and coarse permissions must be granted; if only coarse is granted, this
        // returns false.
        return finePermission && coarsePermission
    }

    override fun hasLocationOn(): Boolean {
        var enabled: Boolean
        // The safe cast gives null if the service is missing or is not a LocationManager, and each
        // null path below then yields false.
        val locationManager = appConfig.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        // API 28 and above uses the single isLocationEnabled flag. Older versions count location
        // as on when either the GPS or the network provider is enabled.
        enabled = if (hasPie()) {
            locationManager?.isLocationEnabled ?: false
        } else {
            var gpsEnabled = false
            var networkEnabled = false
            // If one provider query throws, only that flag stays false; the other provider can
            // still make the result true.
            try {
                gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
            } catch (ex: Exception) {
                // Do nothing
            }

            try {
                networkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
            } catch (ex: Exception) {
                // Do nothing
            }

            gpsEnabled || networkEnabled
        }

        return enabled
    }

    override fun hasLocationServicesAndLocationPermissions(): Boolean {
        // Location being on is checked first, so the permission checks are skipped when it is off.
        return hasLocationOn() && hasLocationPermissions()
    }

    /**
     * Returns false when the flag has never been stored.
     */
    override fun areLocationPermissionsDeniedPermanently(): Boolean = sharedPref.keyValueStore.getBool(locationPermissionKey, false)

    override fun setLocationPermissionsDeniedPermanently(denied: Boolean) {
        sharedPref.keyValueStore.edit().put(locationPermissionKey, denied).commit()
    }

    override fun hasReadStoragePermission(): Boolean {
        // Below Marshmallow the permission is not checked at runtime, and the method returns true.
        return if (hasMarshmallow()) {
            ContextCompat.checkSelfPermission(
                appConfig.context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }
}
