/*
 * Defines how the current session id and user id are kept and checked.
 */
package com.cylanix.sportsbook.core.data

import com.cylanix.sportsbook.api.docs.User

interface FDSessionStore {

    fun forgetSessionData()
    fun getSessionId(): String
    fun getUserId(): String?
    fun isValidSession(): Boolean
    fun storeSessionData(sessionId: String)
    fun storeUserData(userId: String, user: User?)

    /**
     * Event object that asks the session store to forget its session data.
     */
    object InvalidateFDSession
}
