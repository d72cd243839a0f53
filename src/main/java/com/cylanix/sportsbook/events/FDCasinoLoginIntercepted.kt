/*
 * Data class wrapping one originalURL string; equal when the strings match.
 */
package com.cylanix.sportsbook.events

data class FDCasinoLoginIntercepted(
    val originalURL: String
)
