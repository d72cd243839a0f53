/*
 * Splits a URL string into scheme, host, path and decoded query parameters once, at construction,
 * and rebuilds a string from them in toString. Parsing uses only string splits, so input without
 * "://" leaves every part null.
 */
package com.cylanix.coremodules.webview.utils

import java.net.URLDecoder
import java.net.URLEncoder

class UrlObject private constructor(urlString: String) {

    companion object {
        fun parse(urlString: String): UrlObject = UrlObject(urlString)
    }

    var scheme: String? = null
        private set
    var hostComponent: String? = null
        private set
    var pathComponent: String? = null
        private set
    private val queryParameters: MutableMap<String, String?> = mutableMapOf()

    init {
        urlString
            .split("://", limit = 2)
            .takeIf { it.size >= 2 }
            ?.let { schemeAndRemainingComponents ->
                scheme = schemeAndRemainingComponents[0]
                // Only the first "?" splits, so everything after it becomes the
                // query.
                val hostAndQueryComponents = schemeAndRemainingComponents[1].split("?", limit = 2)
                hostAndQueryComponents[0]
                    .split("/", limit = 2)
                    .let { hostAndPathComponents ->
                        hostComponent = hostAndPathComponents[0]
                        pathComponent = hostAndPathComponents.getOrNull(1)
                    }
                if (hostAndQueryComponents.size > 1) {
                    hostAndQueryComponents[1]
                        .split("&")
                        .mapNotNull {
                            val queryParameterComponents = it.split("=", limit = 2)
                            when (queryParameterComponents.size) {
                                1 -> Pair(queryParameterComponents[0], null)
                                2 -> Pair(queryParameterComponents[0], queryParameterComponents[1])
                                else -> null
                            }
                        }.forEach { (key, value) ->
                            queryParameters[key] = value?.let { URLDecoder.decode(it, "utf-8") }
                        }
                }
            }
    }

    override fun toString(): String {
        var result = "${scheme}://${hostComponent}"
        pathComponent?.let {
            result += "/$it"
        }
        // The first key gets "?" and the rest get "&". Values are re-encoded, so "a b" comes back
        // as "a+b", not "a%20b".
        queryParameters.forEach { (key, value) ->
            result += (if (key == queryParameters.keys.first()) "?" else "&") + key +
                (value?.let { "=" + URLEncoder.encode(it, "utf-8") } ?: "")
        }
        return result
    }

}
