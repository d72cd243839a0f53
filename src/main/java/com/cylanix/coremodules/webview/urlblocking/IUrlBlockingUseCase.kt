/*
 * Contract for deciding whether a parsed URL string should be blocked.
 */
package com.cylanix.coremodules.webview.urlblocking

public interface IUrlBlockingUseCase {
    public fun isUrlBlocked(parsedUrl: String): Boolean
}
