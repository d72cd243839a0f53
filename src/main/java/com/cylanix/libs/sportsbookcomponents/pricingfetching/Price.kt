package com.cylanix.libs.sportsbookcomponents.pricingfetching

/**
 * The raw odds values from the pricing engine.
 */
data class Price(val trueDecimalOdds: Float, val americanOdds:  Float)
