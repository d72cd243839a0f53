/*
 * Describes wallet pages as a sealed set. Each page fixes its URL path, the value it reports when
 * dismissed, and whether visiting it may change the balance. success() picks the result for a
 * completed page: Unit for the Unit pages and the passed Float for TopUpFunds.
 */
package com.cylanix.core.libs.wallet

/**
 * It encapsulates all details about where a page is, whether it may
 * affect the balance, and how to handle results.
 */
public sealed class WalletPage<T>(
    public val source: String,
    public val dismissed: T?,
    public val mayAffectBalance: Boolean = false,
) {

    // Pages with a Unit result always report Unit; top-ups pass the value through.
    public fun success(value: T? = null): T? =
        when (this) {
            is TopUpFunds -> value
            // These objects all extend WalletPage<Unit>, so T is Unit for them. Because the when
            // lists every subclass, a new page must be added here.
            Home,
            Withdraw,
            Deposit,
            Transactions,
            TaxInfo,
            Activity -> Unit as T
        }

    public object Home :
        WalletPage<Unit>(
            source = "/account",
            dismissed = Unit,
            mayAffectBalance = false,
        )

    /**
     * Amounts enter the query through Float.toString. For example, 10.5 and 25 give
     * topUpAmount=10.5&balanceRequired=25.0. dismissed is null, so a closed top-up reports no
     * amount.
     */
    public data class TopUpFunds(
        val topUpAmount: Float,
        val balanceRequired: Float,
    ) : WalletPage<Float>(
            source =
                "/account/deposit/reload-balance?topUpAmount=" +
                    "$topUpAmount&balanceRequired=$balanceRequired",
            dismissed = null,
            mayAffectBalance = true,
        )

    /**
     * Withdraw, Deposit and TopUpFunds are the only pages that set mayAffectBalance.
     */
    public object Withdraw :
        WalletPage<Unit>(
            source = "/withdrawals",
            dismissed = Unit,
            mayAffectBalance = true,
        )

    public object Deposit :
        WalletPage<Unit>(
            source = "/account/deposit",
            dismissed = Unit,
            mayAffectBalance = true,
        )

    public object Transactions :
        WalletPage<Unit>(
            source = "/account/transactions",
            dismissed = Unit,
            mayAffectBalance = false,
        )

    public object TaxInfo :
        WalletPage<Unit>(
            source = "/account/tax-information",
            dismissed = Unit,
            mayAffectBalance = false,
        )

    public object Activity :
        WalletPage<Unit>(
            source = "/account/activity-statement",
            dismissed = Unit,
            mayAffectBalance = false,
        )
}
