/*
 * Passes the latest price for one key from a map of price changes to the callback. Entries still
 * in initial loading are skipped.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

internal class PriceUpdateHandler(
    private val key: String,
    private val onUpdate: (PriceChangedInfo) -> Unit,
    private val usecase: PricingUsecase,
) {
    suspend operator fun invoke(priceChangeCascade: Map<String, PriceChangedInfo>) {
        val priceInfo = priceChangeCascade[key]
        // A missing key or a null view state is not skipped and still goes to
        // resolvePriceCacheFromKey.
        if (priceInfo?.viewStateInfo?.isInitialLoading == true) {
            return
        }
        val latestPrice = usecase.resolvePriceCacheFromKey(key, priceChangeCascade)
        onUpdate(latestPrice)
    }
}
