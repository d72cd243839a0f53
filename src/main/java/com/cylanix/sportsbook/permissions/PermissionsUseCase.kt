/*
 * Decides the location and read-storage permission steps from the device state held by
 * appStateProvider, answering each event by posting another. The device's location services are
 * checked first, and the app's location permission second. Each failure posts a sticky
 * DisplayDialogLocationPermissions with a mode number, and the dialog's CTA and dismiss events
 * come back with that same mode to pick the next step. A permanent denial is stored in
 * appStateProvider so later checks choose the settings-dialog mode.
 */
package com.cylanix.sportsbook.permissions

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.events.CheckReadStoragePermissions
import com.cylanix.sportsbook.events.DisplayDialogLocationPermissions
import com.cylanix.sportsbook.events.LaunchAppSettingsEvent
import com.cylanix.sportsbook.events.LaunchAppSettingsResultEvent
import com.cylanix.sportsbook.events.LaunchLocationServiceSettingsResultEvent
import com.cylanix.sportsbook.events.LaunchLocationSettingsEvent
import com.cylanix.sportsbook.events.LocationAppPermissionsCheckEvent
import com.cylanix.sportsbook.events.LocationPermissionRejectionEvent
import com.cylanix.sportsbook.events.LocationPermissionsDenied
import com.cylanix.sportsbook.events.LocationPermissionsDeniedPermanently
import com.cylanix.sportsbook.events.LocationPermissionsGranted
import com.cylanix.sportsbook.events.LocationPermissionsNotGrantedError
import com.cylanix.sportsbook.events.LocationServicesDeviceCheckEvent
import com.cylanix.sportsbook.events.LocationServicesOffError
import com.cylanix.sportsbook.events.PermissionsCTAEvent
import com.cylanix.sportsbook.events.PermissionsDismissEvent
import com.cylanix.sportsbook.events.ReadStoragePermissionGranted
import com.cylanix.sportsbook.events.RequestLocationPermissions
import com.cylanix.sportsbook.events.RequestReadStoragePermission

class PermissionsUseCase(
    private val bus: FutureEventBus,
    private val appStateProvider: AppStateProvider
) {

    init {
        // Registered at construction with a plain registration, so handlers work as soon as the
        // object exists.
        bus.register(this)
    }

    @Subscribe
    fun on(ignored: LocationServicesDeviceCheckEvent) {
        // Services off gives a mode 3 dialog. Only when services are on does the app-permission
        // check follow.
        if (!appStateProvider.hasLocationOn()) {
            var displayDialogEvent = DisplayDialogLocationPermissions(3)
            bus.postSticky(displayDialogEvent)
        } else {
            bus.post(LocationAppPermissionsCheckEvent)
        }
    }

    @Subscribe
    fun on(ignored: LocationAppPermissionsCheckEvent) {
        val hasLocationPermissions = appStateProvider.hasLocationPermissions()
        val areLocationPermissionsDeniedPermanently = appStateProvider.areLocationPermissionsDeniedPermanently()

        if (hasLocationPermissions) {
            bus.postSticky(LocationPermissionsGranted)
        } else {
            // For example, with no permission and the permanent flag set, mode 2 is chosen, and
            // its CTA opens app settings instead of the system prompt.
            val mode = if (areLocationPermissionsDeniedPermanently) 2 else 0
            val displayDialogEvent = DisplayDialogLocationPermissions(mode)
            bus.postSticky(displayDialogEvent)
        }
    }

    @Subscribe
    fun on(ignored: LocationPermissionsDeniedPermanently) {
        // The sticky event is cleared and the permanent denial recorded, then re-posted as a plain
        // denial, so both kinds of denial end in the same mode 2 dialog.
        bus.removeStickyEvent(LocationPermissionsDeniedPermanently::class.java)

        appStateProvider.setLocationPermissionsDeniedPermanently(true)

        bus.postSticky(LocationPermissionsDenied)
    }

    @Subscribe
    fun on(ignored: LocationPermissionsDenied) {
        bus.removeStickyEvent(LocationPermissionsDenied::class.java)

        val displayDialogEvent = DisplayDialogLocationPermissions(2)
        bus.postSticky(displayDialogEvent)
    }

    @Subscribe
    fun on(ignored: LocationPermissionRejectionEvent) {
        // Mode 1 follows dismissal of the mode 0 dialog. Its CTA asks for the permission again,
        // and dismissing it ends in LocationPermissionsNotGrantedError.
        val displayDialogEvent = DisplayDialogLocationPermissions(1)
        bus.postSticky(displayDialogEvent)
    }

    @Subscribe
    fun on(ignored: LaunchAppSettingsResultEvent) {
        // Returning from app settings re-reads the permission, because the user may have changed
        // it there.
        if (appStateProvider.hasLocationPermissions()) {
            bus.postSticky(LocationPermissionsGranted)
        } else {
            bus.postSticky(LocationPermissionsNotGrantedError)
        }
    }

    @Subscribe
    fun on(ignored: LaunchLocationServiceSettingsResultEvent) {
        // The presenter handles this same event as well; this handler only adds
        // LocationServicesOffError when services are still off.
        if (!appStateProvider.hasLocationOn()) {
            bus.post(LocationServicesOffError)
        }
    }

    @Subscribe
    fun on(e: PermissionsCTAEvent) {
        // Modes 0 and 1 ask the system prompt, 2 opens app settings and 3 opens location settings.
        // Any other mode posts nothing.
        when (e.mode) {
            0 -> {
                bus.post(RequestLocationPermissions)
            }
            1 -> {
                bus.post(RequestLocationPermissions)
            }
            2 -> {
                bus.post(LaunchAppSettingsEvent)
            }
            3 -> {
                bus.post(LaunchLocationSettingsEvent)
            }
        }
    }

    @Subscribe
    fun on(e: PermissionsDismissEvent) {
        // Dismissing mode 0 leads to the mode 1 dialog, and dismissing mode 3 reports services
        // off. Every other mode counts as not granted. The presenter loads the starting URL after
        // either error.
        when (e.mode) {
            0 -> {
                bus.post(LocationPermissionRejectionEvent)
            }
            3 -> {
                bus.post(LocationServicesOffError)
            }
            else -> {
                bus.post(LocationPermissionsNotGrantedError)
            }
        }
    }

    @Subscribe
    fun on(e: CheckReadStoragePermissions) {
        // Already granted skips the request, and the presenter then opens the chooser at once.
        // Otherwise the presenter asks the system for the permission.
        if (appStateProvider.hasReadStoragePermission()) {
            bus.postSticky(ReadStoragePermissionGranted)
        } else {
            bus.post(RequestReadStoragePermission)
        }
    }
}
