/*
 * Starts the permissions flow on creation and on each new intent, in the same way as
 * DeeplinkStateless. When the flow ends, it hands the intent's URI to the deep-link handler. The
 * VersionType the handler returns decides what happens next: launch RN with the link, close this
 * screen, open settings, or request location permission.
 */
package com.cylanix.sportsbook

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cylanix.sportsbook.deeplinks.DeepLinkStateLess
import com.cylanix.sportsbook.deeplinks.types.VersionType
import com.cylanix.sportsbook.permissions.common.PermissionModeType
import javax.inject.Inject

/**
 * For a deep-link to be passed into the app, the app needs to request location services from the user.
 * Following this, the user will be redirected to the deep-linked activity in RN side.
 */
class ExperimentFetcherActivity : NewBasePermissionsAwareActivity() {

    @Inject
    lateinit var deeplinkHandler: DeepLinkStateLess

    /**
     * Turns the intent data into a String for the handler, and a missing URI becomes an empty
     * string.
     */
    private fun isDeepLink(uri: Uri?): String {
        return uri?.toString() ?: ""
    }

    private fun onStartApp() {
        startPermissionsFlow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onStartApp()
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        onStartApp()
    }

    /**
     * This is the PermissionsView callback, so it runs only after the permissions flow started in
     * onStartApp reports that it is done.
     */
    override fun onPermissionFlowEnd() {
        deeplinkHandler.handleDeeplink(isDeepLink(intent.data)) { deepLink, versionType ->
            when (versionType) {
                VersionType.LaunchRN -> {
                    navigator.launchRN(this@ExperimentFetcherActivity, deepLink)
                }
                VersionType.LaunchWalletUM -> {
                    finish()
                }
                VersionType.LaunchAppSettings -> requestAppSettings(PermissionModeType.MODE_LOCATION_PERMISSION_FROM_SETTINGS.mode)
                VersionType.LaunchLocationSettings -> requestLocationPermissionsToSystem()
                else -> {
                    // If the handler reports any other VersionType, this activity throws instead
                    // of navigating.
                    throw UnsupportedOperationException("Incorrect launch navigation")
                }
            }
        }
    }
}
