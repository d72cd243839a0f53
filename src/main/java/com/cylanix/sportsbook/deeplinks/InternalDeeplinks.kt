package com.cylanix.sportsbook.deeplinks

/**
 * Toolbox object to take care of building an internal deeplink.
 */
object InternalDeeplinks {
    /**
     * Builds a deeplink absolute path with the given URI string param as subpath.
     *
     * @param link path specifying the next link i.e. nfl
     * @return deeplink absolute path
     */
    fun withScheme(link: String) = "cylanix://$link"
}
