/*
 * Contract for loading balances, where null means none could be loaded.
 */
package com.cylanix.core.libs.wallet.usecase

import com.cylanix.core.libs.wallet.contract.Balance

internal interface IGetBalanceUseCase { suspend fun getBalances(): Set<Balance>? }
