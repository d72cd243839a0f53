package com.cylanix.sportsbook.permissions

import com.cylanix.sportsbook.PermissionsView
import com.cylanix.sportsbook.core.config.AppStateProvider
import com.cylanix.sportsbook.permissions.common.LocationPermissionType
import com.cylanix.sportsbook.permissions.common.LocationServiceType
import com.cylanix.sportsbook.permissions.common.PermissionsTypes
import com.cylanix.sportsbook.reactnative.appstarttime.TimestampModule
import javax.inject.Inject

class PermissionsHandler @Inject constructor(
    private val appStateProvider: AppStateProvider
) {

    /**
     * Start the app start time child span for [childKey]
     */
    private fun startTimestamp(childKey: String) {
        TimestampModule.instance.startChildSpan(
            "AppStartTime",
            childKey,
            "user_interaction"
        )
    }

    /**
     * End the app start time child span for [childKey]
     */
    private fun endTimestamp(childKey: String) {
        TimestampModule.instance.endChildSpan("AppStartTime", childKey)
    }

    /**
     * Returns [PermissionsTypes] based on the current state of the application
     *
     * @return missing permission, if all are granted it will be [LocationServiceType.LocationPermissionGranted]
     *
     */
    private fun getLocationPermissionType(): PermissionsTypes {
        // The order matters. Location services being off is reported before missing permissions,
        // so a user with both off gets LocationServiceType.Request.
        return when {
            appStateProvider.hasLocationServicesAndLocationPermissions() -> LocationServiceType.LocationPermissionGranted
            !appStateProvider.hasLocationOn() -> LocationServiceType.Request
            appStateProvider.areLocationPermissionsDeniedPermanently() -> LocationPermissionType.LocationPermissionDenied
            !appStateProvider.hasLocationPermissions() -> LocationPermissionType.Request
            else -> LocationPermissionType.Request
        }
    }

    /**
     * Shows system Permissions
     */
    private fun showSystemPermissions(view: PermissionsView) {
        view.requestLocationPermissionsToSystem()
    }

    /**
     * Verify in different parts of the app, if we already have some sort of permission.
     *
     * @param permissionType as the permission that we want to verify.
     *
     * @return boolean for the app to navigate a certain way or another depending on permissions
     */
    fun verifyPermission(permissionType: PermissionsTypes) =
        when (permissionType) {
            is LocationServiceType -> { appStateProvider.hasLocationOn() }
            is LocationPermissionType -> { appStateProvider.hasLocationPermissions() }
            else -> false
        }

    /**
     * Set the [locationPermissionPermanentlyDenied] flag. That flag has the state of a denied permanently permissions
     */
    fun setLocationPermissionsDeniedPermanently(locationPermissionPermanentlyDenied: Boolean) {
        appStateProvider.setLocationPermissionsDeniedPermanently(locationPermissionPermanentlyDenied)
    }

    /**
     * Verify Location Permissions and either request them to the system or end the permission flow
     *
     */
    fun verifyLocationPermissions(view: PermissionsView) {
        // Only LocationPermissionType.Request opens the system prompt. Granted, services off and
        // permanent denial end the flow without prompting.
        when (getLocationPermissionType()) {
            is LocationServiceType.LocationPermissionGranted,
            is LocationServiceType.Request,
            is LocationPermissionType.LocationPermissionDenied -> {
                view.onPermissionFlowEnd()
            }
            else -> {
                // This key must match the one ended in onReturnFromPermissionSettings, or the span
                // stays open.
                startTimestamp("LocationPermissions")
                showSystemPermissions(view)
            }
        }
    }

    /**
     * This will be called when we are back from App Settings and we are on the middle of a Flow.
     *
     * It will also call the delegate [onPermissionFlowEnd] to end the permission flow.
     */
    fun onReturnFromAppSettings(view: PermissionsView) {
        // The key must match the one used when the span was started.
        endTimestamp("LocationSettings")
        view.onPermissionFlowEnd()
    }

    /**
     * This will be called when we are back from LocationService Settings and we are on the middle of a Flow.
     *
     * It will also call the delegate [onPermissionFlowEnd] to end the permission flow.
     */
    fun onReturnFromLocationSettings(view: PermissionsView) {
        endTimestamp("LocationServices")
        // This will be true if permissions are granted
        val locationPermissions = verifyPermission(LocationPermissionType.LocationPermissionGranted)
        val locationServicesGranted = verifyPermission(LocationServiceType.LocationPermissionGranted)

        // Both location services and location permissions are granted
        if (locationServicesGranted && locationPermissions) {
            // Clears the permanent-denial flag so later checks do not report denial.
            setLocationPermissionsDeniedPermanently(false)
            view.onPermissionFlowEnd()
        } else {
            view.onPermissionFlowEnd()
        }
    }

    /**
     * This will be called when we are back from the location permissions request and we are on the middle of a Flow.
     *
     * It will also call the delegate [onPermissionFlowEnd] to end the permission flow.
     */
    fun onReturnFromPermissionSettings(view: PermissionsView, permissions: Map<String, Boolean>) {
        endTimestamp("LocationPermissions")
        // An empty result ends the flow and leaves the permanent-denial flag unchanged.
        if (permissions.isEmpty()) {
            view.onPermissionFlowEnd()
        } else {
            val filteredMap = permissions.filterValues { it }

            // Both requested location permissions were granted
            if (filteredMap.size == 2) {
                setLocationPermissionsDeniedPermanently(false)
                view.onPermissionFlowEnd()
            } else { // Not all requested location permissions were granted
                setLocationPermissionsDeniedPermanently(true)
                view.onPermissionFlowEnd()
            }
        }
    }
}
