package com.cylanix.coremodules.webview.useragent

/**
 * The partial input may be null, but the result is never null.
 */
interface IUserAgentUseCase {

    /**
     * Creates a user agent string for the webview.
     */
    fun buildUserAgent(partialUserAgent: String?): String
}
