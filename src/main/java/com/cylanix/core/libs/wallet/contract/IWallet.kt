package com.cylanix.core.libs.wallet.contract

import com.cylanix.coremodules.config.contract.AppDomain

import kotlinx.coroutines.P_2

public interface IWallet {

    /**
     * Gets the user's balances.
     */
    public fun getBalancesAsync(): P_2

    /**
     * Gets the user's freebets.
     */
    public fun getFreeBetsAsync(): P_2

    public fun showAccountHomeAsync(appDomain: AppDomain?): P_2

    public fun showTransactionsAsync(appDomain: AppDomain?): P_2

    public fun showTaxAsync(appDomain: AppDomain?): P_2

    public fun showActivityAsync(appDomain: AppDomain?): P_2

    public fun withdrawFundsAsync(appDomain: AppDomain?): P_2

    /**
     * Only this method defaults appDomain to null. The other show, withdraw and top-up methods
     * need it passed, even when it is null.
     */
    public fun depositFundsAsync(appDomain: AppDomain? = null): P_2

    public fun topUpFundsAsync(
        topUpAmount: Float,
        balanceRequired: Float,
        appDomain: AppDomain?,
    ): P_2
}
