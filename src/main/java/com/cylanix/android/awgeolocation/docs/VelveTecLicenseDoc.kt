/*
 * Gson model of one license entry that maps expiry_date to expires and state to region, with
 * checks on the license text and expiry.
 */
package com.cylanix.android.awgeolocation.docs

import com.cylanix.android.awsdkutils.arch.utils.isInvalidOrInThePast
import com.google.gson.annotations.SerializedName
import java.util.Date

data class VelveTecLicenseDoc(
    val license: String,
    @SerializedName("expiry_date")
    val expires: Date?,
    @SerializedName("state")
    var region: String,
    val product: String
) {

    /**
     * Text that is only whitespace counts as blank.
     */
    fun isLicenseBlank(): Boolean = license.isBlank()

    fun isLicenseExpired(): Boolean = expires.isInvalidOrInThePast()
}
