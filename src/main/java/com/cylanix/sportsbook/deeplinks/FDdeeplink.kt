/*
 * Holds the scheme and host arrays that DeepLinkStateLess checks links against with the in
 * operator.
 */
package com.cylanix.sportsbook.deeplinks

object FDdeeplink {
    /**
     * The null entry makes a URI without any scheme count as internal.
     */
    val DL_INTERNAL_SCHEME = arrayOf(null, "examplebook", "examplebooksportsbook")
    val DL_APPSFLYER_HOST = arrayOf("examplebook-sportsbook.onelink.example", "examplebook-canada-sportsbook.onelink.example")

    private val DL_CYLANIX_PRO = arrayOf(
        "account.sportsbook.examplebook.example",
        "account.sportsbook.examplebook-ca.example",
        "sportsbook.examplebook.example",
        "sportsbook.examplebook-ca.example"
    )
    private val DL_CYLANIX_DEV = arrayOf(
        "account.sportsbook.qa.examplebook-dev.example",
        "account.sportsbook.qa.canada.examplebook-dev.example",
        "account.sportsbook.dev.examplebook-dev.example",
        "account.sportsbook.cert.examplebook-dev.example",
        "sportsbook.qa.examplebook-dev.example",
        "sportsbook.qa.canada.examplebook-dev.example",
    )

    /**
     * Only these hosts launch straight into the web flow, and this value is set to the production
     * list.
     */
    val DL_CYLANIX_HOST = DL_CYLANIX_PRO
}
