/*
 * Pairs each payment provider's display name with its callback path.
 */
package com.cylanix.core.libs.wallet.utils

internal enum class PaymentProvider(
    val value: String,
    val callbackPath: String,
) {
    TRUSTLY("Trustly", "wallet/deposit/trustly-callback"),
    INTERCHECKS("Interchecks", "account/deposit/interchecks")
}
