/*
 * Returns absolute or protocol-relative URLs unchanged. Any other string becomes an absolute URL
 * built from the provider's scheme, host, optional path prefix and query parameters, which are
 * fetched on every call.
 */
package com.cylanix.coremodules.webview

class UrlParser(
    private val coreConfigUrlProvider: ICoreConfigUrlProvider,
) : IUrlParser {
    private fun constructAbsoluteUrl(relativePath: String): String {
        val urlComponents = coreConfigUrlProvider.getUrlComponents() ?: return ""
        val pathPrefix = urlComponents.pathPrefix
        val relativeUrl = pathProvider(relativePath)
        return StringBuilder().apply {
            append("${urlComponents.scheme}://${urlComponents.host}")
            if (pathPrefix?.isNotEmpty() == true) {
                append("/$pathPrefix")
            }
            append(relativeUrl)
            urlComponents.queryParams.asIterable().forEachIndexed { index, (key, value) ->
                append(
                    when {
                        relativePath.contains("?") || index != 0 -> "&"
                        else -> "?"
                    }
                )
                append("$key=$value")
            }
        }.toString()
    }

    private fun pathProvider(relativeUrl: String): String =
        when {
            !relativeUrl.startsWith("/") -> "/$relativeUrl"
            else -> relativeUrl
        }

    private fun urlIsAbsolute(url: String): Boolean = url.indexOf("://") > 0 || url.indexOf("//") == 0

    override fun parseUrl(url: String): String = if (!urlIsAbsolute(url)) constructAbsoluteUrl(url) else url
}
