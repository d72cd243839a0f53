package com.cylanix.core.libs.account.contract

import java.util.Date

/**
 * An object describing the current user session
 */
interface ISession {
    /**
     * A unique id of the session
     */
    val sessionId: String

    /**
     * The session token
     */
    val token: String

    /**
     * Creation date of the session
     */
    val created: Date

    /**
     * Expiry date of the session
     */
    val expires: Date
}
