/*
 * Runs one polling session for a key set. An empty set does nothing. Otherwise it waits the
 * debounce delay, then requests prices every polling interval until the scope is cancelled.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class DebouncedPollingLoop(
    private val usecase: PricingUsecase,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke(activePriceSet: Set<String>) {
        if (activePriceSet.isEmpty()) return
        delay(usecase.configuration.debounceDelay)
        while (scope.isActive) {
            usecase.splitPricesAndMakesRequests()
            // The flag is checked after the request, so one request still goes out even when
            // polling is turned off.
            if (!usecase.enablePolling.value) break
            delay(usecase.configuration.pollingInterval)
        }
    }
}
