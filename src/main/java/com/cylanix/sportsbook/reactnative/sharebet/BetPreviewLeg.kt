/*
 * One leg of a shared bet, with only its market and selection ids required.
 */
package com.cylanix.sportsbook.reactnative.sharebet

data class BetPreviewLeg(
    val marketId: String,
    val selectionId: Int,
    val eventId: String?,
    val eventDescription: String?,
    val selectionName: String?,
    val marketName: String?,
    val startTime: String?,
    val price: String?,
    val logoUrl: String?,
    val secondaryLogoUrl: String?
)
