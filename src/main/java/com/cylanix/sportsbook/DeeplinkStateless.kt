/*
 * Screen that runs the inherited permissions flow when it is created and again on each new intent.
 * When the flow ends, it passes the launching URI to the injected deep-link handler and acts on
 * the VersionType the handler reports: it launches RN with the link, finishes, opens settings, or
 * asks the system for location permission.
 */
package com.cylanix.sportsbook

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cylanix.sportsbook.deeplinks.DeepLinkStateLess
import com.cylanix.sportsbook.deeplinks.types.VersionType
import com.cylanix.sportsbook.permissions.common.PermissionModeType
import javax.inject.Inject

class DeeplinkStateless: NewBasePermissionsAwareActivity() {

    @Inject
    lateinit var deeplinkHandler: DeepLinkStateLess

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onStartApp()      
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The base class stores a non-null new intent with setIntent, so the handler later reads
        // the new link; a null intent leaves the old one in place.
        onStartApp()
    }
    private fun onStartApp() {
        startPermissionsFlow()
    }

    override fun onPermissionFlowEnd() {
        deeplinkHandler.handleDeeplink(isDeepLink(intent.data)) { deepLink, versionType ->
            when (versionType) {
                VersionType.LaunchRN -> {
                    navigator.launchRN(this@DeeplinkStateless, deepLink)
                }
                VersionType.LaunchWalletUM -> {
                    finish()
                }
                // requestAppSettings opens either location settings or app settings, depending on
                // this mode's value.
                VersionType.LaunchAppSettings -> requestAppSettings(PermissionModeType.MODE_LOCATION_PERMISSION_FROM_SETTINGS.mode)
                VersionType.LaunchLocationSettings -> requestLocationPermissionsToSystem()
                else -> {
                    // Any VersionType not matched above throws inside the handler's callback.
                    throw UnsupportedOperationException("Incorrect launch navigation")
                }
            }
        }
    }

    private fun isDeepLink(uri: Uri?): String {
        return  uri?.toString() ?: ""
    }
}
