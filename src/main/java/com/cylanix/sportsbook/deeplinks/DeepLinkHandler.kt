package com.cylanix.sportsbook.deeplinks

/**
 * Will read from a DeepLink and do some action.
 * More specific information is included in the implementations of this.
 */
interface DeepLinkHandler {
    /**
     * Implementations receive the raw link text together with any extra parameters.
     */
    fun handleDeeplink(link: String, params: Map<String, Any>)
}
