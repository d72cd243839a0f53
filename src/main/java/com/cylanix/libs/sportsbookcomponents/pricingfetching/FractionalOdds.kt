/*
 * Gson-mapped fractional odds as integer numerator and denominator, both kept private.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

import com.google.gson.annotations.SerializedName

data class FractionalOdds(@SerializedName("numerator") private val numerator: Int,
						  @SerializedName("denominator") private val denominator: Int)
