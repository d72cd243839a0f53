package com.cylanix.sportsbook.config

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.view.autofill.AutofillManager
import androidx.core.content.ContextCompat
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.core.config.AppStateProvider

/**
 * The app's state as the device and the stored preferences tell it: version, permissions, location
 * services, autofill and the user's answers to the upgrade and permission prompts.
 */
class AppStateProviderImpl(
    private val app: Application,
    private val prefs: KeyValueStore
) : AppStateProvider {

    private val packageInfo get() = app.packageManager.getPackageInfo(app.packageName, 0)

    override val versionCode: Int
        get() = packageInfo.versionCode

    override val versionName: String
        get() = packageInfo.versionName ?: ""

    override var dismissedUpgradeVersion: Int
        get() = prefs.getInt(KEY_DISMISSED_UPGRADE_VERSION, 0)
        set(value) {
            prefs.edit().putInt(KEY_DISMISSED_UPGRADE_VERSION, value)
                .put(KEY_LAST_DISMISS_UPGRADE_TIME, System.currentTimeMillis()).commit()
        }

    override val lastDismissUpgradeTime: Long
        get() = prefs.getLong(KEY_LAST_DISMISS_UPGRADE_TIME, 0L)

    override fun hasLocationPermissions(): Boolean =
        granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)

    override fun hasLocationServicesAndLocationPermissions(): Boolean = hasLocationOn() && hasLocationPermissions()

    override fun hasLocationOn(): Boolean {
        val manager = app.getSystemService(Application.LOCATION_SERVICE) as? LocationManager ?: return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            manager.isLocationEnabled
        } else {
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }

    override fun areLocationPermissionsDeniedPermanently(): Boolean =
        prefs.getBool(KEY_LOCATION_DENIED_PERMANENTLY, false)

    override fun setLocationPermissionsDeniedPermanently(value: Boolean) {
        prefs.edit().put(KEY_LOCATION_DENIED_PERMANENTLY, value).commit()
    }

    override fun hasReadStoragePermission(): Boolean = granted(Manifest.permission.READ_EXTERNAL_STORAGE)

    override fun autofillSupported(): Boolean = autofillManager()?.isAutofillSupported ?: false

    override fun autofillEnabled(): Boolean = autofillManager()?.isEnabled ?: false

    private fun autofillManager(): AutofillManager? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) app.getSystemService(AutofillManager::class.java) else null

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(app, permission) == PackageManager.PERMISSION_GRANTED

    private companion object {
        const val KEY_DISMISSED_UPGRADE_VERSION = "dismissed_upgrade_version"
        const val KEY_LAST_DISMISS_UPGRADE_TIME = "last_dismiss_upgrade_time"
        const val KEY_LOCATION_DENIED_PERMANENTLY = "location_permissions_denied_permanently"
    }
}
