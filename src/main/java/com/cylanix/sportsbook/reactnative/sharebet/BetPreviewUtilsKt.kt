/*
 * Serializes a BetPreviewPayload back to JSON under the keys toBetPreviewPayload reads, and the
 * JvmName annotation sets the JVM class holding these functions to BetPreviewUtilsKt.
 */
@file:JvmName("BetPreviewUtilsKt")

package com.cylanix.sportsbook.reactnative.sharebet

import org.json.JSONArray
import org.json.JSONObject

/** Serialize BetPreviewPayload to a JSON string. */
internal fun BetPreviewPayload.toJsonString(): String {
    val json = JSONObject()
    json.put("betId", betId)
    json.put("betType", betType)
    // Nulls are written as an empty string, which the parser's ifEmpty turns back into null: a
    // null price becomes "price": "" and parses as null again.
    json.put("combinedOdds", combinedOdds ?: "")
    json.put("sourceModule", sourceModule)
    val legsArray = JSONArray()
    for (leg in legs) {
        val legJson = JSONObject()
        legJson.put("marketId", leg.marketId)
        legJson.put("selectionId", leg.selectionId)
        legJson.put("eventId", leg.eventId ?: "")
        legJson.put("eventDescription", leg.eventDescription ?: "")
        legJson.put("selectionName", leg.selectionName ?: "")
        legJson.put("marketName", leg.marketName ?: "")
        legJson.put("startTime", leg.startTime ?: "")
        legJson.put("price", leg.price ?: "")
        legJson.put("logoUrl", leg.logoUrl ?: "")
        legJson.put("secondaryLogoUrl", leg.secondaryLogoUrl ?: "")
        legsArray.put(legJson)
    }
    json.put("legs", legsArray)
    return json.toString()
}
