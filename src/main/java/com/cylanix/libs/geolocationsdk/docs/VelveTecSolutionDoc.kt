/*
 * Implements SolutionDoc with the license as the secret, and converts to a VelveTecLicenseDoc once
 * region and product are supplied.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle
import com.google.gson.annotations.SerializedName

import java.util.Date

internal data class VelveTecSolutionDoc(
    val license: String,
    @SerializedName("expiry_date_time")
    override val expires: Date,
    override val solution: String,
    override val identifier: String
) : SolutionDoc {
    override val solutionSecret: String get() = license

    override var bypassExpiryCheck: Boolean = false

    override fun isExpired() = super.isExpired()

    /**
     * Adds a shortened form of the license, made by ellipsizeMiddle(8, 5), to the inherited
     * attributes.
     */
    override fun getAttributes() = super.getAttributes() + ("license" to solutionSecret.ellipsizeMiddle(8, 5))

    /**
     * Gson can leave non-null Kotlin fields null, so reading them may throw, and that case counts
     * as invalid.
     */
    override fun isValidAfterGsonDeserialization() = try {
        license.isNotEmpty() && solution.isNotEmpty() && identifier.isNotEmpty() && expires.toString().isNotEmpty()
    } catch (e: Exception) {
        false
    }

    fun asLicenseDoc(region: String, product: String) =
        VelveTecLicenseDoc(license, expires, region, product, solution, identifier)
}
