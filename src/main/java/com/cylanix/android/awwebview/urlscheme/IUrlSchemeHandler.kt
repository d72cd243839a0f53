package com.cylanix.android.awwebview.urlscheme

/**
 * Simple interface for handling urlscheme:// url strings
 */
public interface IUrlSchemeHandler {
    /**
     * Handle a [url] string parsing for relevant variables such as a [identifier], [method], and [queryParams].
     *
     * If any are missing, the [UrlSchemeResult] should represent as much
     *
     * The [UrlSchemeResult] returned contains most of this information
     */
    public fun handle(url: String): UrlSchemeResult
}
