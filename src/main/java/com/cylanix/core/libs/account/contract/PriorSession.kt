/*
 * Session of the prior logged-in user from IAccount.getPriorSession, holding only its creation
 * time as text.
 */
package com.cylanix.core.libs.account.contract

data class PriorSession(
    val created: String,
)
