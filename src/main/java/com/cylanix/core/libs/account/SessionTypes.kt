/*
 * Maps session, hint, user and MFA types from the accountsession contract to the account contract,
 * and hints the other way, copying fields one to one so each side keeps its own classes.
 */
package com.cylanix.core.libs.account

import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.account.contract.MFAData
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.account.contract.User
import com.cylanix.core.libs.accountsession.contract.ISession as DmpSession
import com.cylanix.core.libs.accountsession.contract.MFAData as DmpMFAData
import com.cylanix.core.libs.accountsession.contract.SessionHint as DmpSessionHint
import com.cylanix.core.libs.accountsession.contract.User as DmpUser
import java.util.Date

/**
 * Values are read once when the object is built, so the result is a snapshot of the source
 * session.
 */
internal fun DmpSession.toISession() = object : ISession {
    override val created: Date = this@toISession.created
    override val expires: Date = this@toISession.expires
    override val sessionId: String = this@toISession.sessionId
    override val token: String = this@toISession.token
}

/**
 * There is no else branch, so adding a hint variant stops compiling until it is mapped here; only
 * UseLoginToken carries data, its token.
 */
internal fun SessionHint.toModuleSessionHint() = when (this) {
    is SessionHint.ForceNew -> DmpSessionHint.ForceNew
    is SessionHint.Local -> DmpSessionHint.Local
    is SessionHint.NewUser -> DmpSessionHint.NewUser
    is SessionHint.Normal -> DmpSessionHint.Normal
    is SessionHint.Silent -> DmpSessionHint.Silent
    is SessionHint.UseLoginToken -> DmpSessionHint.UseLoginToken(token)
}

/**
 * Arguments are positional, so their order must match the User constructor; a null mfa stays null.
 */
internal fun DmpUser.toUser() = User(
    userId,
    firstName,
    lastName,
    fullAvatarUrl,
    username,
    hasDeposited,
    email,
    mfa?.toMFAData()
)

internal fun DmpMFAData.toMFAData() = MFAData(
    enabled,
    mandatory
)
