/*
 * Builds a WebView user-agent string from a default agent, a fixed app token and an optional
 * suffix taken from the config.
 */
package com.cylanix.sportsbook.reactnative.dataviz.tools

import com.cylanix.sportsbook.reactnative.dataviz.config.DataVizWebviewConfig

class UserAgentFactory(
    private val defaultUserAgent: String,
    ) {
    fun get(webviewConfig: DataVizWebviewConfig?): String {
        val sanitizedPartialUserAgent = webviewConfig?.partialUserAgent?.trim()

        return StringBuilder()
            .append("$defaultUserAgent SBK-Android/2.134.2")
            .apply {
                // A null config, a null suffix or a whitespace-only suffix adds nothing, so no
                // trailing space appears.
                if (!sanitizedPartialUserAgent.isNullOrBlank()) {
                    append(" $sanitizedPartialUserAgent")
                }
            }
            .toString()
    }
}
