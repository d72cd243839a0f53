/*
 * Shared contract for solution documents: each exposes a solution name, secret, expiry and
 * identifier, provides log attributes and post-Gson validation, and reports expiry unless a bypass
 * flag is set.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.retrofit.IGsonPropertyValidator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

interface SolutionDoc: IGsonPropertyValidator, IAttributeProvider {
    val solution: String
    val solutionSecret: String
    val expires: Date
    val identifier: String
    var bypassExpiryCheck: Boolean

    override fun getAttributes(): Map<String, Any> = mapOf(
        "solution" to solution,
        "identifier" to identifier,
        "expiryDate" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(expires),
        "bypassExpiryCheck" to bypassExpiryCheck
    )

    /**
     * True only when the expiry is before now and bypassExpiryCheck is false, so a bypassed
     * document never counts as expired.
     */
    fun isExpired() = expires.before(Date()) && !bypassExpiryCheck
}
