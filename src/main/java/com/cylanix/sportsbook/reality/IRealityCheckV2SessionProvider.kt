/*
 * Reality-check session provider whose user ID and token can be replaced together or token only.
 */
package com.cylanix.sportsbook.reality

import com.cylanix.android.realitycheck.client.IRealityCheckSessionProvider

interface IRealityCheckV2SessionProvider : IRealityCheckSessionProvider {

    fun updateSessionParams(userId: String?, userAuthToken: String?)

    fun updateAuthToken(userAuthToken: String)
}
