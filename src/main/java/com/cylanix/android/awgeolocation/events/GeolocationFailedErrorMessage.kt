/*
 * Optional error fields, with title as the only mutable one, which toJSON serializes through the
 * shared simple Gson instance.
 */
package com.cylanix.android.awgeolocation.events

import com.cylanix.android.awgeolocation.retrofit.GsonProvider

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
