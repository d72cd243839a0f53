/*
 * Holds one cookie's key and value with its URL and domain.
 */
package com.cylanix.libs.casinogamewindowlauncher.game.data

data class SimpleCookie(
    val key: String,
    val value: String,
    val url: String,
    val domain: String
)
