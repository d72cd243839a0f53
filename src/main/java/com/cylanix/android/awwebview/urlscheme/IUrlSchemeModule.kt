package com.cylanix.android.awwebview.urlscheme

/**
 * A [IUrlSchemeModule] handles function calls with any arguments passed via query parameters
 */
public interface IUrlSchemeModule {
    /**
     * [identifier] Unique identifier for this url scheme module
     */
    public val identifier: String

    /**
     * [method] The method being sought and attempted if it exists
     *
     * [queryParams] query parameters if present. Can be empty if no keys exist
     */
    public fun handle(method: String, queryParams: Map<String, String>): UrlSchemeResult
}
