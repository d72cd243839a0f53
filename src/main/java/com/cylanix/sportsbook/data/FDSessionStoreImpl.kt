/*
 * Keeps the session id, user id and user only in memory. It registers with the event bus when
 * constructed, so an InvalidateFDSession event clears all three. A session counts as valid only
 * when the user id, the session id and the auth provider's token are all non-blank.
 */
package com.cylanix.sportsbook.data

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.api.docs.User
import com.cylanix.sportsbook.core.config.AuthProvider
import com.cylanix.sportsbook.core.data.FDSessionStore
import com.cylanix.utils.isNotNullOrBlank

class FDSessionStoreImpl(
    bus: FutureEventBus,
    private val authProvider: AuthProvider
) : FDSessionStore {

    init {
        bus.register(this)
    }

    private var userId: String? = null
    private var sessionId: String? = null
    private var user: User? = null

    override fun forgetSessionData() {
        forgetUserData()
        sessionId = null
    }

    /**
     * Clears only the user fields, which is already enough to make isValidSession false.
     */
    fun forgetUserData() {
        userId = null
        user = null
    }

    /**
     * Returns an empty string instead of null when no session is stored.
     */
    override fun getSessionId(): String {
        return sessionId ?: ""
    }

    override fun getUserId(): String? {
        return userId
    }

    /**
     * Needs storeUserData and storeSessionData to have run, and the token is checked on every
     * call, so the result can change without this store changing.
     */
    override fun isValidSession(): Boolean {
        return userId.isNotNullOrBlank()
                && sessionId.isNotNullOrBlank()
                && authProvider.authToken().isNotBlank()
    }

    @Subscribe
    fun on(ignore: FDSessionStore.InvalidateFDSession) {
        forgetSessionData()
    }

    override fun storeSessionData(sessionId: String) {
        this.sessionId = sessionId
    }

    override fun storeUserData(userId: String, user: User?) {
        this.userId = userId
        this.user = user
    }
}
