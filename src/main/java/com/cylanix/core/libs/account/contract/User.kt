/*
 * Immutable user profile served by IAccount.getUserAsync, grouping identity, MFA, onboarding,
 * expert, entry and VIP data.
 */
package com.cylanix.core.libs.account.contract

/**
 * Only userId, username, email, dateCreated, country, hasDeposited and onboarding are non-null.
 */
data class User(
    val userId: String,
    val firstName: String?,
    val lastName: String?,
    val fullAvatarUrl: String?,
    val username: String,
    val hasDeposited: Boolean,
    val email: String,
    val mfa: MFAData?,
    val dateCreated: String,
    val onboarding: Onboarding,
    val experience: String?,
    val expertLevel: String?,
    val expertReasons: List<ExpertReason>?,
    val entries: Entries?,
    val country: String,
    val vipStatus: Map<String, Boolean>?
)
