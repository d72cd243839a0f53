/*
 * Read-only view of a session: its identifier, token, creation date and expiry date.
 */
package com.cylanix.core.libs.accountsession.contract

import java.util.Date

interface ISession {
    val sessionId: String
    val token: String
    val created: Date
    val expires: Date
}
