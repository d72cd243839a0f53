/*
 * Holds a session built from two tokens: the auth token supplies the token string and the refresh
 * timing, while the login token supplies the session's created and expiry dates. When a server
 * date is known, it replaces the token's own creation time as the start point for both durations,
 * so timing is measured against the server clock. Equality and hashing cover all five constructor
 * values.
 */
package com.cylanix.core.libs.accountsession.model

import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.account.contract.MFAData
import java.util.Date

class RefreshableSession(
    override val sessionId: String,
    val authToken: Token,
    val loginToken: Token,
    val serverCreated: Date? = null,
    val mfa: MFAData? = null) : ISession {

    override val token: String = authToken.jwt
    override val created: Date
        get() = loginToken.created
    override val expires: Date
        get() = loginToken.expires

    /**
     * Milliseconds from the server date (or the auth token's creation when absent) to auth token
     * expiry; e.g. start 1000 and expiry 61000 give 60000.
     */
    val refreshDelta: Long
        get() = authToken.expires.time - (serverCreated ?: authToken.created).time

    /**
     * Same calculation for the whole session, using the login token's expiry and creation time.
     */
    val sessionLength: Long
        get() = expires.time - (serverCreated ?: created).time

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshableSession) return false

        if (sessionId != other.sessionId) return false
        if (authToken != other.authToken) return false
        if (loginToken != other.loginToken) return false
        if (serverCreated != other.serverCreated) return false
        if (mfa != other.mfa) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + authToken.hashCode()
        result = 31 * result + loginToken.hashCode()
        result = 31 * result + (serverCreated?.hashCode() ?: 0)
        result = 31 * result + (mfa?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RefreshableSession(" +
            "sessionId=$sessionId, " +
            "authToken=$authToken, " +
            "loginToken=$loginToken, " +
            "serverCreated=$serverCreated, " +
            "mfa=$mfa" +
            ")"
    }
}
