/*
 * Preformatted price strings: decimal, American and the one currently shown.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

data class DisplayPrice(val decimalOdds: String,
						val americanOdds: String,
						val currentDisplayPrice: String)
