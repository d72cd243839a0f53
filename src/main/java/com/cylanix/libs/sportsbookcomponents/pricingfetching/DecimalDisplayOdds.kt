/*
 * Gson-mapped decimal odds value read from a "decimalOdds" JSON field.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

import com.google.gson.annotations.SerializedName

data class DecimalDisplayOdds(@SerializedName("decimalOdds") val decimalOdds: Float)
