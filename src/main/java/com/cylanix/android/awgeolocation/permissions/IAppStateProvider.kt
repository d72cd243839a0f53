/*
 * Declares the location, storage and denial-flag queries, so callers depend on this contract
 * rather than on AppStateProvider.
 */
package com.cylanix.android.awgeolocation.permissions

interface IAppStateProvider {
    fun hasLocationPermissions(): Boolean
    fun hasLocationOn(): Boolean
    fun hasLocationServicesAndLocationPermissions(): Boolean
    fun areLocationPermissionsDeniedPermanently(): Boolean
    fun setLocationPermissionsDeniedPermanently(denied: Boolean)
    fun hasReadStoragePermission(): Boolean
}
