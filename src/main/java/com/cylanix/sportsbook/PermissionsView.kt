/*
 * Activity callbacks for requesting location permission and ending the permission flow.
 */
package com.cylanix.sportsbook

interface PermissionsView {
    fun requestLocationPermissionsToSystem()
    fun onPermissionFlowEnd()
}
