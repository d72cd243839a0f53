/*
 * Builds a user agent string starting from the default user agent. It then appends a fixed library
 * token and the trimmed, configured partial user agent. When the config's evreRenFailForTest flag
 * is set, it also appends a PhantomJS token with a random number.
 */
package com.cylanix.android.awwebview.tools

import com.cylanix.android.awwebview.IConfigProvider

class UserAgentFactory(private val defaultUserAgent: String, private val configProvider: IConfigProvider, private val randomNumberFactory: IRandomNumberFactory) : IUserAgentFactory {

    companion object {
        private const val PHANTOM_JS_VERSION = "PhantomJS/"
    }

    override fun get(): String {
        val partialUserAgent = configProvider.config?.partialUserAgent?.trim()

        // Construct the line
        val stringBuilder = StringBuilder()
        stringBuilder.append(defaultUserAgent)
            .append(" AWWebView-Android/2.0.0-nopx")

        // A null or blank partial user agent adds nothing, so no stray space is appended.
        if (!partialUserAgent.isNullOrBlank()) {
            stringBuilder.append(" $partialUserAgent")
        }

        // With no config, both optional parts are skipped.
        configProvider.config?.let {
            if (it.evreRenFailForTest) {
                val randomNumber = randomNumberFactory.get()
                stringBuilder.append(" $PHANTOM_JS_VERSION$randomNumber")
            }
        }

        return stringBuilder.toString()
    }
}
