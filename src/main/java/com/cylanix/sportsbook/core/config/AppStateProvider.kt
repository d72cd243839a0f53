/*
 * Contract for app-level state: version info, which upgrade prompt was dismissed and when, and
 * checks on location, autofill and storage-read permissions or settings.
 */
package com.cylanix.sportsbook.core.config

interface AppStateProvider {
    val versionCode: Int
    val versionName: String
    var dismissedUpgradeVersion: Int
    val lastDismissUpgradeTime: Long
    fun hasLocationPermissions(): Boolean
    fun hasLocationServicesAndLocationPermissions(): Boolean
    fun hasLocationOn(): Boolean
    fun areLocationPermissionsDeniedPermanently(): Boolean
    fun setLocationPermissionsDeniedPermanently(value: Boolean)
    fun autofillSupported(): Boolean
    fun autofillEnabled(): Boolean
    fun hasReadStoragePermission(): Boolean
}
