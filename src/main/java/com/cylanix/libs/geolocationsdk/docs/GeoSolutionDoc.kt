package com.cylanix.libs.geolocationsdk.docs

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Geolocation solution information can be safely extracted from created json.
 */
data class GeoSolutionDoc(

    @SerializedName("expiry_date_time")
    val expiryDateTime: Date? = null,

    @SerializedName("token_lifetime_seconds")
    val tokenLifeTimeSeconds: Int? = null,

    @SerializedName("ip_address")
    val ipAddress: String? = null,

    @SerializedName("is_retriable")
    var isRetriable: Boolean? = null,

    @SerializedName("rejection_reasons")
    var rejectionReasons: ArrayList<RejectionReason> = ArrayList()
)
