/*
 * Holds the plain cookie fields: name, value, URL and domain.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

data class SimpleCookie(val key: String, val value: String, val url: String, val domain: String)
