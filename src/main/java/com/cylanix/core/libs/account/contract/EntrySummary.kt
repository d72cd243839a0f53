/*
 * Summarises a group of entries: how many there are, plus their prize and stake totals.
 */
package com.cylanix.core.libs.account.contract

import java.math.BigDecimal

data class EntrySummary(
    val count: Int,
    val prizeTotal: BigDecimal,
    val stakeTotal: BigDecimal
)
