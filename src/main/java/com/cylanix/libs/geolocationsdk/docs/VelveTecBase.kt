/*
 * Carries token timing, IP address and retry or rejection details nested in
 * CreateJwtVelveTecLocationDoc, with JSON keys mapped through SerializedName.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date

/**
 * Nullable fields let an absent key read as null, distinct from false or zero.
 */
data class VelveTecBase(
    @SerializedName("expiry_date_time")
    val expiryDateTime: Date? = null,

    @SerializedName("token_lifetime_seconds")
    val tokenLifeTimeSeconds: Int? = null,

    @SerializedName("ip_address")
    val ipAddress: String? = null,

    @SerializedName("is_retriable")
    var isRetriable: Boolean? = null,

    @SerializedName("rejection_reasons")
    var rejectionReasons: ArrayList<RejectionReason> = arrayListOf()
)
