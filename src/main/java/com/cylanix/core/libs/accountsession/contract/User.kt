/*
 * Immutable user profile; only the names, avatar URL and MFA data may be null.
 */
package com.cylanix.core.libs.accountsession.contract

data class User(
    val userId: String,
    val firstName: String?,
    val lastName: String?,
    val fullAvatarUrl: String?,
    val username: String,
    val hasDeposited: Boolean,
    val email: String,
    val mfa: MFAData?
)
