/*
 * Parses a scheme URL, using its host as the module identifier and its path as the method. It
 * dispatches to the first registered module whose identifier matches, passing query params with
 * null values turned into empty strings.
 */
package com.cylanix.android.awwebview.urlscheme

import com.cylanix.android.awwebview.tools.UrlObject

internal class UrlSchemeHandler(
    private val urlSchemeModules: Set<IUrlSchemeModule>,
) : IUrlSchemeHandler {
    override fun handle(url: String): UrlSchemeResult {
        val urlObject = UrlObject.parse(url)
        val identifier = urlObject.hostComponent.orEmpty()
        val method = urlObject.pathComponent.orEmpty()
        // A blank host or path gives MalformedUrl before any module lookup.
        return if (identifier.isNotBlank() && method.isNotBlank()) {
            urlSchemeModules.firstOrNull { it.identifier == identifier }?.handle(method, urlObject.queryParameters.mapValues { it.value.orEmpty() })
                ?: UrlSchemeResult.Failure.ModuleNotFound(identifier)
        } else UrlSchemeResult.Failure.MalformedUrl
    }
}
