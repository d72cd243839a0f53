/*
 * Turns bet-preview JSON into BetPreviewPayload and its legs, then maps a payload onto the
 * BetPreviewType.Bet hierarchy. A JSONObject goes through toBetPreviewPayload, which parses each
 * legs entry with toBetPreviewLeg; toBetType then converts each leg with toSelection and picks the
 * subtype from betType. Missing or empty optional strings become null, while betId, betType,
 * sourceModule and marketId default to an empty string and selectionId to 0.
 */
package com.cylanix.sportsbook.reactnative.sharebet

import org.json.JSONArray
import org.json.JSONObject

/** Parse a single leg JSON object into [BetPreviewLeg]. */
internal fun JSONObject.toBetPreviewLeg(): BetPreviewLeg =
    BetPreviewLeg(
        marketId = optString("marketId", ""),
        selectionId = optInt("selectionId", 0),
        eventId = optString("eventId").ifEmpty { null },
        eventDescription = optString("eventDescription").ifEmpty { null },
        selectionName = optString("selectionName").ifEmpty { null },
        marketName = optString("marketName").ifEmpty { null },
        startTime = optString("startTime").ifEmpty { null },
        price = optString("price").ifEmpty { null },
        logoUrl = optString("logoUrl").ifEmpty { null },
        secondaryLogoUrl = optString("secondaryLogoUrl").ifEmpty { null },
    )

/** Parse a [JSONObject] bet payload into [BetPreviewPayload]. */
internal fun JSONObject.toBetPreviewPayload(): BetPreviewPayload {
    // A missing or non-array legs value yields an empty list, and an element that is not an object
    // makes getJSONObject throw.
    val legsArray: JSONArray? = optJSONArray("legs")
    val legs =
        if (legsArray != null) {
            (0 until legsArray.length()).map { legsArray.getJSONObject(it).toBetPreviewLeg() }
        } else {
            emptyList()
        }
    return BetPreviewPayload(
        betId = optString("betId", ""),
        betType = optString("betType", ""),
        combinedOdds = optString("combinedOdds").ifEmpty { null },
        legs = legs,
        sourceModule = optString("sourceModule", ""),
    )
}

internal fun BetPreviewPayload.toBetType(): BetPreviewType.Bet {
    val selections = legs.map { it.toSelection() }
    // Matching ignores case, so "SGPPlus" selects SgpPlus, and any other value, an empty betType
    // included, falls back to Parlay. Straight keeps only the first selection and throws
    // NoSuchElementException when legs is empty.
    return when (betType.lowercase()) {
        "straight" -> BetPreviewType.Bet.Straight(selections.first())
        "parlay" -> BetPreviewType.Bet.Parlay(selections)
        "sgp" -> BetPreviewType.Bet.Sgp(selections)
        "sgpplus" -> BetPreviewType.Bet.SgpPlus(selections)
        else -> BetPreviewType.Bet.Parlay(selections)
    }
}

internal fun BetPreviewLeg.toSelection(): BetPreviewType.Selection =
    BetPreviewType.Selection(
        marketId = marketId,
        selectionId = selectionId,
        eventId = eventId,
        eventDescription = eventDescription,
        selectionName = selectionName,
        marketName = marketName,
        startTime = startTime,
        price = price,
        logoUrl = logoUrl,
        secondaryLogoUrl = secondaryLogoUrl,
    )
