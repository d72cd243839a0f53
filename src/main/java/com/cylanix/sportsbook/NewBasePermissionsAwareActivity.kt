package com.cylanix.sportsbook

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.cylanix.arch.base.BaseActivity
import com.cylanix.sportsbook.navigator.INavigator
import com.cylanix.sportsbook.permissions.PermissionsHandler
import com.cylanix.sportsbook.reactnative.appstarttime.TimestampModule
import javax.inject.Inject

/**
 * The Base Activity to manage permission requests and results. Used to allow the user to accept permissions or launch
 * the system settings for how to manage Location Services this app.
 */
abstract class NewBasePermissionsAwareActivity : BaseActivity(), PermissionsView {

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var permissionsHandler: PermissionsHandler

    // Called on return from requesting the ACCESS_FINE/COARSE_LOCATION permission.
    private val permissionLocationRegistry = registerForActivityResult(RequestMultiplePermissions()) {
        // it maps each requested permission to whether it was granted.
        permissionsHandler.onReturnFromPermissionSettings(this, it)
    }

    // Called on return from the app settings.
    private val appSettingsRegistry = registerForActivityResult(StartActivityForResult()) {
        permissionsHandler.onReturnFromAppSettings(this)
    }

    // Called on return from the location settings.
    private val locationServiceRegistry = registerForActivityResult(StartActivityForResult()) {
        permissionsHandler.onReturnFromLocationSettings(this)
    }

    private fun createApplicationSettingsIntent(): Intent {
        return Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI opens this app's own details page in system settings.
            data = Uri.fromParts("package", packageName, null)
        }
    }

    private fun createLocationSettingsIntent(): Intent {
        return Intent().apply {
            action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        // A null intent is dropped entirely: super is skipped and the current intent is kept.
        if (intent == null) return
        super.onNewIntent(intent)
        // Later intent reads, such as the deep link in onPermissionFlowEnd, then see this newest
        // intent.
        setIntent(intent)
    }

    /**
     * Used to generate a settings intent based on the mode and to create the intent and launch the settings.
     *
     * @param mode 3 opens the location settings, any other value opens the app settings
     */
    open fun requestAppSettings(mode: Int) {
        try {
            // Both branches start an "AppStartTime" child span before launching settings.
            if(mode == 3) {
                val at = createLocationSettingsIntent()
                TimestampModule.instance.startChildSpan("AppStartTime", "LocationPermissions", "user_interaction")
                locationServiceRegistry.launch(at)
            } else {
                val at = createApplicationSettingsIntent()
                TimestampModule.instance.startChildSpan("AppStartTime", "LocationServices", "user_interaction")
                appSettingsRegistry.launch(at)
            }
        } catch(e: ActivityNotFoundException) {
            e.printStackTrace()
            finish()
        }
    }

    override fun requestLocationPermissionsToSystem() {
        // The span starts before the launch, so it is opened even if the launch throws.
        TimestampModule.instance.startChildSpan("AppStartTime", "LocationPermissions", "user_interaction")
        try {
            // Fine and coarse location are requested together. Results arrive in
            // permissionLocationRegistry.
            permissionLocationRegistry.launch(arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ))
        } catch(e: ActivityNotFoundException) {
            e.printStackTrace()
            finish()
        }
    }

    open fun startPermissionsFlow() {
        // This activity is passed as the view, so the handler can call back into it.
        permissionsHandler.verifyLocationPermissions(this)
    }
}
