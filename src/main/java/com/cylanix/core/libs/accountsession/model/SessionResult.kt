/*
 * Models a session request's outcome as either a Success carrying a RefreshableSession or one of
 * four failure objects with no payload.
 */
package com.cylanix.core.libs.accountsession.model

sealed class SessionResult {
    data class Success(val refreshableSession: RefreshableSession) : SessionResult()
    object InvalidSessionFailure : SessionResult()
    object Failure : SessionResult()
    object UserCancelledFailure : SessionResult()
    object HostFailure : SessionResult()

    /**
     * Returns the session only for Success; each failure object gives null.
     */
    val sessionOrNull: RefreshableSession?
        get() = (this as? Success)?.refreshableSession
}
