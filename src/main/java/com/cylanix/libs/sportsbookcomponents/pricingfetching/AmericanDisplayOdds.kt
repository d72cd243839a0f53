/*
 * Gson-mapped American odds, carried both as a float and as an integer.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

import com.google.gson.annotations.SerializedName

data class AmericanDisplayOdds(@SerializedName("americanOdds") val americanOdds: Float,
                                @SerializedName("americanOddsInt") val americanOddsInt: Int)
