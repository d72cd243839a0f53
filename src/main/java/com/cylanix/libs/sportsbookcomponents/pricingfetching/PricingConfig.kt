package com.cylanix.libs.sportsbookcomponents.pricingfetching

/**
 * The private constructor leaves shared as the only instance, and requestPrices reads from it.
 */
class PricingConfig private constructor() {
    var url: String = ""

    /**
     * The format of the odds the user wishes to see.
     *
     * Example:
     * - Price float value = 1.75
     * - Decimal odds = 2.75
     * - American odds = +175
     */
    var oddsFormat: OddsFormat = OddsFormat.AMERICAN

    var extraRequestHeaders: Map<String, String>? = null

    companion object {
        val shared = PricingConfig()
    }
}
