/*
 * Builds action maps in the type/payload shape that the React side dispatches.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

object ToReactActions {
    /**
     * Tells React to load url, and says whether it should replace the current route.
     */
    fun actionForSbkWebView(url: String, shouldReplaceRoute: Boolean): Map<String, Any> {
        return mapOf("type" to "casino/bridge/to-react/onLoadExternalUrl",
                "payload" to mapOf(

                        "webViewUrl" to url,
                        "shouldReplaceRoute" to shouldReplaceRoute
                ))
    }
}
