/*
 * A Gson type token that keeps the full List<MarketResponse> type for deserializing a JSON array.
 */
package com.cylanix.libs.sportsbookcomponents.pricingfetching

import com.google.gson.reflect.TypeToken

class MarketResponseListType : TypeToken<List<MarketResponse>>()
