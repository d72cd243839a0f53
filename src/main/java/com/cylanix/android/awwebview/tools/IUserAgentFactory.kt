/*
 * Declares a builder of user agent strings, implemented by UserAgentFactory.
 */
package com.cylanix.android.awwebview.tools

interface IUserAgentFactory {
    fun get(): String
}
