/*
 * Two singleton states for requesting location services, both PermissionsTypes.
 */
package com.cylanix.sportsbook.permissions.common

sealed class LocationServiceType : PermissionsTypes
{
    object Request : LocationServiceType()

    object LocationPermissionGranted : LocationServiceType()
}
