/*
 * Per-price view state flags. The error fields are private but still count in equality.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

data class ViewStateInfo(
    private val isError: Boolean?,
    private val errorMessage: String?,
    val isLocked: Boolean,
    val isEnabled: Boolean,
    val isInitialLoading: Boolean,
)
