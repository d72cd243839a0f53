/*
 * Gson model of one market in a pricing response; bettingType, marketStatus, marketId and the
 * runner list are public, while the in-play, bet delay and SGM fields are private.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

import com.google.gson.annotations.SerializedName

data class MarketResponse(@SerializedName("inplay") private val inplay: Boolean,
						  @SerializedName("bettingType") val bettingType: String,
						  @SerializedName("betDelay") private val betDelay: Float,
						  @SerializedName("marketStatus") val marketStatus: String,
						  @SerializedName("hasSGM") private val hasSGM: Boolean,
						  @SerializedName("marketId") val marketId: String,
						  @SerializedName("runnerDetails") val runnerDetails: List<Runner>)
