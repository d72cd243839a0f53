/*
 * Rewrites URLs using a region that is set beforehand.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

interface UrlModifier {
    fun modify(url: String): String
    fun setRegion(region: String)
}
