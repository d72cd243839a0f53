/*
 * Models a shared bet for the preview. Selection holds one leg and supplies fallback display text
 * for missing fields. The sealed Bet covers straight, parlay, same game parlay and SGP+ variants.
 * getTitle and getLegs let callers treat every variant the same way, with a straight bet exposed
 * as a one-element list of legs.
 */
package com.cylanix.sportsbook.reactnative.sharebet

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class BetPreviewType {
    data class Selection(
        private val marketId: String,
        private val selectionId: Int,
        val eventId: String?,
        private val eventDescription: String?,
        private val selectionName: String?,
        private val marketName: String?,
        val startTime: String?,
        private val price: String?,
        val logoUrl: String?,
        val secondaryLogoUrl: String?
    ) {
        /**
         * Each display getter substitutes a fixed placeholder when its field is null, and missing
         * odds become an empty string.
         */
        fun getDisplayEvent(): String = eventDescription ?: "Unknown Event"
        fun getDisplayMarket(): String = marketName ?: "Unknown Market"
        fun getDisplayName(): String = selectionName ?: "Unknown Selection"
        fun getDisplayOdds(): String = price ?: ""

        companion object {
            /**
             * Two UTC patterns for ISO-8601 timestamps, with and without milliseconds, use
             * Locale.US so that parsing does not depend on the device locale.
             */
            private val dateFormatters = listOf(
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                },
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
            )
        }
    }

    // Sealed class definition
    sealed class Bet {
        // Straight Bet
        data class Straight(
            val selection: Selection
        ) : Bet()

        // Parlay Bet
        data class Parlay(
            val selections: List<Selection>
        ) : Bet()
        
        // Same Game Parlay Bet
        data class Sgp(
            val selections: List<Selection>
        ) : Bet()
        
        // Same Game Parlay Plus Bet
        data class SgpPlus(
            val selections: List<Selection>
        ) : Bet()

        fun getTitle(): String {
            /**
             * Example: a Parlay with three selections gives "3 Leg Parlay", while Sgp titles leave
             * out the count.
             */
            return when (this) {
                is Straight -> "Straight Bet"
                is Parlay -> "${selections.size} Leg Parlay"
                is Sgp -> "Same Game Parlay"
                is SgpPlus -> "${selections.size} Leg Same Game Parlay+"
            }
        }
        
        fun getLegs(): List<Selection> {
            // This when expression covers every sealed subclass, so adding a variant requires
            // updating it and getTitle before the code compiles.
            return when (this) {
                is Straight -> listOf(selection)
                is Parlay -> selections
                is Sgp -> selections
                is SgpPlus -> selections
            }
        }
    }
}
