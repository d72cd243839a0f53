/*
 * One free bet with its ids, account type, remaining balance, currency, description, expiry string
 * and attached context rules.
 */
package com.cylanix.core.libs.wallet.contract

public data class FreeBet(
    public val id: Long,
    public val accountType: String,
    public val accountTypeId: Long,
    public val balance: Float,
    public val currency: String,
    public val description: String,
    public val expiry: String,
    public val contextRules: List<ContextRule>,
)
