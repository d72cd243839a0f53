/*
 * Optional failure details rendered as JSON by the shared simple Gson instance.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider

/**
 * Only title is a var, so it alone can be changed after construction and before toJSON is called.
 */
data class GeolocationFailedErrorMessage(
    var title: String? = null,
    val message: String? = null,
    val rule: String? = null,
    val retry: Boolean? = null
) {
    fun toJSON(): String {
        return GsonProvider.simpleGsonInstance.toJson(this)
    }
}
