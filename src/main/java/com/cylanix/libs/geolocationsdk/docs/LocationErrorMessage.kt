package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.google.gson.annotations.SerializedName

/**
 * User messages object returned from Geolocation services
 */
@Suppress("PropertyName")
data class LocationErrorMessage(
        val title: String? = null,
        val message:String? = null,
        val rule: String? = null,
        val retry: Boolean? = null,
        @SerializedName("help")
        val helpLink: String? = null,
        @SerializedName("opt_in")
        val optInLink: String? = null
) {

    /**
     * A null message gives true, the same as a blank one.
     */
    fun isEmpty() = !message.isNotNullOrBlank()
}
