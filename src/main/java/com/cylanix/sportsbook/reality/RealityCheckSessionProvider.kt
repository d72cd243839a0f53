/*
 * Holds the current user ID and auth token and hands them to the reality-check client as a
 * session.
 */
package com.cylanix.sportsbook.reality

import com.cylanix.android.realitycheck.client.RealityCheckSession
import com.cylanix.utils.isNotNullOrBlank

class RealityCheckSessionProvider : IRealityCheckV2SessionProvider {

    private var userId: String? = null
    private var userAuthToken: String? = null

    override fun updateSessionParams(userId: String?, userAuthToken: String?) {
        this.userId = userId
        this.userAuthToken = userAuthToken
    }

    override fun updateAuthToken(userAuthToken: String) {
        this.userAuthToken = userAuthToken
    }

    override fun getSession(completion: (RealityCheckSession?) -> Unit) {
        // Copied into locals so the values checked are the ones passed on; completion runs at
        // once, with null unless both are non-blank.
        val userId = userId
        val token = userAuthToken
        completion(
            if (userId.isNotNullOrBlank() && token.isNotNullOrBlank()) {
                RealityCheckSession(userId, token)
            } else {
                null
            }
        )
    }
}
