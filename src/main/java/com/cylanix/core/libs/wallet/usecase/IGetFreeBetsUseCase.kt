/*
 * Contract for loading free bets, where null means none could be loaded.
 */
package com.cylanix.core.libs.wallet.usecase

import com.cylanix.core.libs.wallet.contract.FreeBet

internal interface IGetFreeBetsUseCase { suspend fun getFreeBets(): Set<FreeBet>? }
