/*
 * Pairs a refreshable session with a user id; either may be null.
 */
package com.cylanix.core.libs.accountsession.model

data class DecodedSessionResponseData(
    val session: RefreshableSession?,
    val userId: String?,
)
