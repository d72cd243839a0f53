/*
 * Holds one balance amount with its currency and account type.
 */
package com.cylanix.core.libs.wallet.contract

public data class Balance(
    val currency: String,
    val balance: Float,
    val accountType: String,
)
