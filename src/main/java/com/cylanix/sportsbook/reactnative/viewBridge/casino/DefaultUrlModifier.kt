/*
 * Inserts "#/" before "launch-game" in URLs, but only after the last setRegion call matched one of
 * the four listed codes.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

class DefaultUrlModifier : UrlModifier{
    private var shouldReplace = false
    private val regionsToReplace = arrayOf("PA", "pa", "MI", "mi")

    override fun modify(url: String): String {
        return if (shouldReplace && !url.contains("#")) {
            // Every occurrence is replaced, e.g. "/launch-game" becomes "/#/launch-game".
            url.replace("launch-game", "#/launch-game")
        } else {
            url
        }
    }

    override fun setRegion(region: String) {
        shouldReplace = regionsToReplace.contains(region)
    }

    companion object
}
