/*
 * Downloads the config JSON as UTF-8 from a URL, which is the companion constant unless another is
 * passed. runSafely runs the fetch in the background, and the callback fires only when the result
 * is valid JSON.
 */
package com.cylanix.sportsbook.core.usecase

import android.content.Context
import org.apache.commons.io.IOUtils
import java.net.URL
import java.nio.charset.Charset

class GetRemoteConfigValue(
    private val context: Context,
    private val configUrl: String = CONFIG_URL
) : GetAsyncValue {
    @Suppress("NestedBlockDepth")
    override fun getValue(callback: (String?) -> Unit) {
        return runSafely(
            {
                //noinspection SpellCheckingInspection
                URL(configUrl).openStream().use { IOUtils.toString(it, Charset.forName("utf-8")) }
            },
            callback
        )
    }

    companion object {
        const val CONFIG_URL = "https://status.config-host.example/sportsbook-config.json"
    }
}
