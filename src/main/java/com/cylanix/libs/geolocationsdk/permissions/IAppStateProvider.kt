/*
 * Exposes app permission and location state as a contract, including a stored flag for permanent
 * location-permission denial.
 */
package com.cylanix.libs.geolocationsdk.permissions

interface IAppStateProvider {
    fun areLocationPermissionsDeniedPermanently(): Boolean
    fun setLocationPermissionsDeniedPermanently(value: Boolean)
    fun hasLocationOn(): Boolean
    fun hasLocationPermissions(): Boolean
    fun hasLocationServicesAndLocationPermissions(): Boolean
    fun hasReadStoragePermission(): Boolean
}
