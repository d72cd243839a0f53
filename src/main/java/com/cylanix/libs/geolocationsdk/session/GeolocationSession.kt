/*
 * Holds the user and session identifiers and reports them for logging, with the auth token
 * shortened by ellipsizeMiddle in both getAttributes and toString.
 */
package com.cylanix.libs.geolocationsdk.session

import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle

data class GeolocationSession(
    val userId: String,
    val userAuthToken: String,
    val sessionId: String
) : IAttributeProvider {
    override fun getAttributes(): Map<String, Any> = mapOf(
            "session" to mapOf(
                "userID" to userId,
                "userAuthToken" to userAuthToken.ellipsizeMiddle(),
                "sessionID" to sessionId
            )
        )

    override fun toString(): String {
        return "userId:$userId userAuthToken:${userAuthToken.ellipsizeMiddle()} sessionId:$sessionId"
    }

    /**
     * Requires all three fields to be non-blank, so an empty or whitespace-only value fails; the
     * store's hasValidSession relies on this.
     */
    internal fun isValid(): Boolean {
        return userId.isNotNullOrBlank() && userAuthToken.isNotNullOrBlank()
            && sessionId.isNotNullOrBlank()
    }
}
