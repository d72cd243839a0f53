/*
 * Holds license data, mapping the JSON state key to region, with derived checks for a blank or
 * expired license.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.android.awsdkutils.arch.utils.isInvalidOrInThePast
import com.google.gson.annotations.SerializedName

import java.util.Date

data class VelveTecLicenseDoc(
    val license: String,
    @SerializedName("expiry_date")
    val expires: Date?,
    @SerializedName("state")
    var region: String,
    val product: String,
    val solution: String?,
    val identifier: String?
) {
    val isLicenseBlank: Boolean get() = license.isBlank()
    val isLicenseExpired: Boolean get() = expires.isInvalidOrInThePast()

    /**
     * It is a body property, so equality and copies ignore it, and it starts false.
     */
    var bypassExpiryCheck: Boolean = false
}
