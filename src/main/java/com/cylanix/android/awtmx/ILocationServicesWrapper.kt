/*
 * Abstracts last-location lookup and the location-permission check, letting AWTmx take other
 * implementations.
 */
package com.cylanix.android.awtmx

import android.content.Context
import android.location.Location

interface ILocationServicesWrapper {
    fun getLastLocation(context: Context, onSuccess: ((location: Location) -> Unit)?, onFailure: (() -> Unit)?)
    fun isPermissionGranted(context: Context): Boolean
}
