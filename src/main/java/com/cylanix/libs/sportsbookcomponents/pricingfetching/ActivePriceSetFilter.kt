/*
 * Returns the given keys as a set while polling is enabled, or an empty set otherwise.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

internal class ActivePriceSetFilter {
    suspend operator fun invoke(mutableSet: List<String>, enablePolling: Boolean): Set<String> {
        return if (enablePolling) mutableSet.toSet() else emptySet()
    }
}
