/*
 * A shared bet with its type, combined odds and ordered legs.
 */
package com.cylanix.sportsbook.reactnative.sharebet

data class BetPreviewPayload(
    val betId: String,
    val betType: String,
    val combinedOdds: String?,
    val legs: List<BetPreviewLeg>,
    val sourceModule: String
)
