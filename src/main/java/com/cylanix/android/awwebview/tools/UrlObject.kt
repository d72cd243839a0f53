package com.cylanix.android.awwebview.tools

import java.net.URLDecoder
import java.net.URLEncoder

/**
 * A simple object that handles URL parsing of (most) URLs of the form
 * scheme://host.example.com/path?query.path.parameter1=value1&query.path.parameter2=value2
 * It does not handle root domains or hashes. Query values are URL-decoded.
 */
class UrlObject private constructor(initialValue: String) {
    var scheme: String? = null
        private set
    var hostComponent: String? = null
        private set
    var pathComponent: String? = null
    val queryParameters = mutableMapOf<String, String?>()

    init {
        parseUrlString(initialValue)
    }

    private fun parseUrlString(urlString: String) {
        // limit = 2 keeps any later "://" inside the remainder. Without "://", every field stays
        // null and the map stays empty.
        val urlComponents = urlString.split("://", limit = 2)
        if (urlComponents.size < 2) {
            return
        }
        scheme = urlComponents[0]

        // Now break apart host and path and query string; only the first "?" splits
        val domainPathQueryStringComponents = urlComponents[1].split("?", limit = 2)
        // limit = 2 keeps inner slashes in the path. For example, "h/a/b" gives host "h" and path
        // "a/b".
        val domainAndPathComponents = domainPathQueryStringComponents[0].split("/", limit = 2)
        hostComponent = domainAndPathComponents[0]
        if (domainAndPathComponents.size > 1) pathComponent =
            domainAndPathComponents[1]

        if (domainPathQueryStringComponents.size > 1) {
            val queriesTemp = domainPathQueryStringComponents[1].split("&")
                .map {
                    // limit = 2 keeps "=" inside values, so "k=a=b" gives "a=b". A bare "k" maps
                    // to null.
                    val queryStringKeyValue = it.split("=", limit = 2)
                    when (queryStringKeyValue.size) {
                        1 -> {
                            Pair(queryStringKeyValue[0], null)
                        }
                        2 -> {
                            Pair(
                                queryStringKeyValue[0],
                                queryStringKeyValue[1]
                            )
                        }
                        else -> null
                    }
                }.filterNotNull()
            // When a key repeats, the last value wins. Only values are decoded, not keys. A
            // malformed "%" sequence makes decode throw.
            queriesTemp.forEach { queryParameters[it.first] = it.second?.let { it1 ->
                URLDecoder.decode(it1, "utf-8")
            } }

        }
    }

    override fun toString(): String {
        var result = "$scheme://$hostComponent"
        if (pathComponent != null) {
            result += "/$pathComponent"
        }

        for (entry in queryParameters.entries.iterator()) {
            // The first key in insertion order gets "?" and the rest get "&". Values are written
            // back encoded; a key without a value is written alone.
            result += (if (queryParameters.keys.first() == entry.key) "?" else "&") + entry.key +
                (entry.value?.let { "=" + URLEncoder.encode(it, "utf-8") } ?: "")
        }

        return result
    }

    companion object {
        fun parse(urlString: String): UrlObject {
            return UrlObject(urlString)
        }
    }
}
