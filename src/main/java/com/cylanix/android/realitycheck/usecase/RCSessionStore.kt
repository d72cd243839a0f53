/*
 * Reads the session from the provider and checks that it carries both a user id and an auth token.
 */
package com.cylanix.android.realitycheck.usecase

import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.cylanix.android.realitycheck.client.IRealityCheckSessionProvider
import com.cylanix.android.realitycheck.client.RealityCheckSession

internal class RCSessionStore(val sessionProvider: IRealityCheckSessionProvider): IRCSessionStore {

    /**
     * The provider hands over the session through a callback. Only a callback that runs before
     * getSession returns is seen here; otherwise the result is null.
     */
    override fun getSession(): RealityCheckSession? {
        var session: RealityCheckSession? = null
        sessionProvider.getSession { session = it }
        return session
    }

    /**
     * A session counts as valid only when it is non-null and neither userId nor userAuthToken is
     * null or blank.
     */
    override fun isValidSession(): Boolean {
        val session = getSession()
        return session != null && session.userId.isNotNullOrBlank() && session.userAuthToken.isNotNullOrBlank()
    }
}
