/*
 * Splits a URL string into scheme, host, optional path and URL-decoded query parameters when parse
 * builds the object. toString rebuilds a URL from these parts and re-encodes each value. Only
 * pathComponent can be changed after parsing.
 */
package com.cylanix.core.libs.wallet.utils

import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Responsible for parsing and holding state of a url
 *
 */
class UrlObject private constructor(initialValue: String) {
  private var scheme: String? = null
  private var hostComponent: String? = null
  var pathComponent: String? = null
  /**
   * Keeps insertion order so toString writes parameters in their parsed order; a repeated name
   * keeps its first position but takes the last value.
   */
  private val queryParameters = LinkedHashMap<String, String?>()

  init {
    parseUrlString(initialValue)
  }

  private fun parseUrlString(urlString: String) {
    val schemeParts = urlString.split("://", limit = 2)

    if (schemeParts.size < 2) {
      return
    }

    scheme = schemeParts[0]

    // Only the first "?" splits, so a "?" inside the query stays in it.
    val queryParts = schemeParts[1].split("?", limit = 2)

    val hostAndPathParts = queryParts[0].split("/", limit = 2)

    hostComponent = hostAndPathParts[0]

    if (hostAndPathParts.size > 1) {
      pathComponent = hostAndPathParts[1]
    }

    if (queryParts.count() > 1) {
      queryParts[1].split("&").map { queryNameAndValue ->
        val pair = queryNameAndValue.split("=", limit = 2)
        return@map when (pair.count()) {
          // Example: "a&b=1%20x" gives a -> null and b -> "1 x"; a name without "=" is written
          // back without "=".
          1 -> pair[0] to null
          2 -> pair[0] to pair[1]
          else -> null
        }
      }.filterNotNull().forEach { (first, second) ->
        queryParameters[first] = second?.let { URLDecoder.decode(it, "utf-8") }
      }
    }
  }

  override fun toString(): String {
    return "$scheme://$hostComponent${
      pathComponent?.let {
        "/$it"
      }.orEmpty()
    }${
      queryParameters.map {
        "${
          if (queryParameters.keys.first() == it.key) {
            "?"
          } else {
            "&"
          }
        }${it.key}${it.value?.let { v -> "=${URLEncoder.encode(v, "utf-8")}" }.orEmpty()}"
      }.joinToString("")
    }"
  }

  companion object {
    fun parse(urlString: String) = UrlObject(urlString)
  }
}
