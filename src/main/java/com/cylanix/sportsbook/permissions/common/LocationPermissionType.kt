/*
 * Sealed set of three singleton states for a location permission request, each also a
 * PermissionsTypes marker.
 */
package com.cylanix.sportsbook.permissions.common

sealed class LocationPermissionType : PermissionsTypes
{
    object Request : LocationPermissionType()

    object LocationPermissionDenied : LocationPermissionType()

    object LocationPermissionGranted : LocationPermissionType()
}
