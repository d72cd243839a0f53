package com.cylanix.sportsbook.core.tools

class UrlObject private constructor(initialValue: String) {
    var hostComponent: String? = null
        private set
    var pathComponent: String? = null
        private set
    private var scheme: String? = null
    private val queryParameters = mutableMapOf<String, String>()

    init {
        parseUrlString(initialValue)
    }

    private fun parseUrlString(urlString: String) {
        // limit = 2 keeps any later "://" inside the remainder.
        val urlSplitByScheme = urlString.split("://", limit = 2)
        if (urlSplitByScheme.size < 2) return // we need at least the scheme/host pair

        scheme = urlSplitByScheme[0]

        val pathAndParameters = urlSplitByScheme[1].split("?", limit = 2)
        val domainParts = pathAndParameters[0].split("/", limit = 2)

        hostComponent = domainParts[0]

        if (domainParts.size > 1) {
            pathComponent = domainParts[1]
        }

        if (pathAndParameters.size > 1) {
            // Empty pairs are dropped, a pair without "=" gets an empty value, and a repeated key keeps its last value.
            val queryParams = pathAndParameters[1].split("&")
                .filter { it.isNotEmpty() }
                .map { it.split("=", limit = 2) }

            queryParams.forEach { params ->
                queryParameters[params[0]] = params.getOrElse(1) { "" }
            }
        }
    }

    /** Replaces oldValue with newValue in the path. */
    fun replace(oldValue: String, newValue: String) {
        pathComponent = pathComponent?.replace(oldValue, newValue)
    }

    /** Sets the query parameter key to value (added last when new). */
    fun appendQueryParameter(key: String, value: String) {
        queryParameters[key] = value
    }

    override fun toString(): String {
        var url = "$scheme://$hostComponent"

        pathComponent?.let {
            url += "/$it"
        }

        // mutableMapOf keeps insertion order, so parameters come out in parsed order.
        queryParameters.forEach { (key, value) ->
            val prefix = if (key == queryParameters.keys.first()) "?" else "&"
            url += "$prefix$key=$value"
        }

        return url
    }

    companion object {
        fun parse(urlString: String): UrlObject {
            return UrlObject(urlString)
        }
    }
}
