/*
 * Data class of three strings; equality compares url, originalURL and state.
 */
package com.cylanix.sportsbook.events

data class ExternalLoginRedirectTo(
    val url: String,
    val originalURL: String,
    val state: String)
