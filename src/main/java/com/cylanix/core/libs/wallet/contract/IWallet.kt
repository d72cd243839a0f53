/*
 * Wallet operations that fetch balances and free bets and open wallet pages. Every call returns a
 * Deferred for callers to await. Balance and free-bet fetches may resolve to null. The page
 * methods take an optional AppDomain, and only the top-up resolves to a Float rather than Unit.
 */
package com.cylanix.core.libs.wallet.contract

import com.cylanix.coremodules.config.contract.AppDomain
import kotlinx.coroutines.Deferred

public interface IWallet {

    /**
     * Gets the user's balances.
     */
    public fun getBalancesAsync(): Deferred<Set<Balance>?>

    /**
     * Gets the user's freebets.
     */
    public fun getFreeBetsAsync(): Deferred<Set<FreeBet>?>

    public fun showAccountHomeAsync(appDomain: AppDomain?): Deferred<Unit>

    public fun showTransactionsAsync(appDomain: AppDomain?): Deferred<Unit>

    public fun showTaxAsync(appDomain: AppDomain?): Deferred<Unit>

    public fun showActivityAsync(appDomain: AppDomain?): Deferred<Unit>

    public fun withdrawFundsAsync(appDomain: AppDomain?): Deferred<Unit>

    /**
     * Only this method defaults appDomain to null, so callers may omit it here alone.
     */
    public fun depositFundsAsync(appDomain: AppDomain? = null): Deferred<Unit>

    /**
     * The Float result matches WalletPage.TopUpFunds, whose type argument is Float.
     */
    public fun topUpFundsAsync(
        topUpAmount: Float,
        balanceRequired: Float,
        appDomain: AppDomain?,
    ): Deferred<Float>
}
