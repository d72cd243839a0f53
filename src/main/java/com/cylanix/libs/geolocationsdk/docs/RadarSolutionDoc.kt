/*
 * Holds one solution entry whose secret is its publishable_key, with expiry_date_time as its
 * expiry, and adds a shortened form of that key to the shared SolutionDoc attributes.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle
import com.google.gson.annotations.SerializedName
import java.util.Date

data class RadarSolutionDoc(
    @SerializedName(value = "publishable_key")
    val publishableKey: String,
    @SerializedName(value = "expiry_date_time")
    override val expires: Date,
    override val solution: String,
    override val identifier: String
): SolutionDoc {

    /**
     * This is not a constructor field, so JSON never sets it and it stays false until a caller
     * sets it, which makes isExpired honour the date by default.
     */
    override var bypassExpiryCheck: Boolean = false

    override fun getAttributes(): Map<String, Any> = super.getAttributes().plus(
        "publishableKey" to solutionSecret.ellipsizeMiddle(8, 5)
    )

    override val solutionSecret: String get() = publishableKey

    override fun isExpired(): Boolean {
        return super.isExpired()
    }

    override fun isValidAfterGsonDeserialization(): Boolean {
        return try {
            // The try is needed because Gson can leave these non-null Kotlin fields null, and
            // reading one then throws instead of returning false.
            publishableKey.isNotEmpty() && solution.isNotEmpty() && expires.toString().isNotEmpty() && identifier.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }
}
