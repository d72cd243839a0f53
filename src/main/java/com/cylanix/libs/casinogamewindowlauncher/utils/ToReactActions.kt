/*
 * Builds plain maps shaped as actions for the React side: each has a type string, and some also
 * have a payload map.
 */
package com.cylanix.libs.casinogamewindowlauncher.utils

/**
 * Class for building an action to send to react.
 */
internal object ToReactActions {
    fun actionForLaunchDeposit(): Map<String, String> {
        return mapOf(
            "type" to "casino/bridge/to-react/onTriggerDeposit"
        )
    }

    /**
     * The payload carries the URL to load and the shouldReplaceRoute flag unchanged.
     */
    fun actionForSbkWebView(url: String, shouldReplaceRoute: Boolean): Map<String, Any> {
        return mapOf(
            "type" to "casino/bridge/to-react/onLoadExternalUrl",
            "payload" to mapOf<String, Any>(
                "webViewUrl" to url,
                "shouldReplaceRoute" to shouldReplaceRoute
            )
        )
    }
}
