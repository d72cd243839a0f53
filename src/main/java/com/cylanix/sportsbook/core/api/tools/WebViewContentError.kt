package com.cylanix.sportsbook.core.api.tools

/**
 * A generic error to indicate a problem with the web content
 * within a web view.
 */
object WebViewContentError
