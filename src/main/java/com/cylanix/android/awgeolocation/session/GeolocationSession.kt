/*
 * Holds a user id, an auth token and a session id, and reports them as attributes nested under
 * "session" with the token ellipsized in the middle.
 */
package com.cylanix.android.awgeolocation.session

import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.utils.ellipsizeMiddle
import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank

class GeolocationSession(
    val userId: String,
    val userAuthToken: String,
    val sessionId: String
) : IAttributeProvider {

    /**
     * Generates a map of this session metadata, nested under "session". The userAuthToken is
     * ellipsized in the middle.
     */
    override fun getAttributes() = mapOf(
        "session" to mapOf(
            "userID" to userId,
            "userAuthToken" to userAuthToken.ellipsizeMiddle(),
            "sessionID" to sessionId
        )
    )

    /**
     * Because all three fields are non-null Strings, this check only rejects empty or
     * whitespace-only values.
     */
    internal fun isValid() = userId.isNotNullOrBlank() && userAuthToken.isNotNullOrBlank() && sessionId.isNotNullOrBlank()

    /**
     * Uses the same ellipsized token as getAttributes, so the token is shortened here as well.
     */
    override fun toString() = "userId:$userId userAuthToken:${userAuthToken.ellipsizeMiddle()} sessionId:$sessionId"
}
