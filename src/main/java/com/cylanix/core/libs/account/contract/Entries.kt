/*
 * Pairs the upcoming and live entry summaries that User.entries carries.
 */
package com.cylanix.core.libs.account.contract

data class Entries(
    val upcoming: EntrySummary,
    val live: EntrySummary
)
