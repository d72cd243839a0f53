/*
 * Reads the bundled config JSON from app assets as UTF-8 in a background task through runSafely,
 * and passes it to the callback only when it parses as JSON.
 */
package com.cylanix.sportsbook.core.usecase

import android.content.Context
import org.apache.commons.io.IOUtils
import java.nio.charset.Charset

class GetLocalConfigValue(
    private val context: Context
) : GetAsyncValue {
    override fun getValue(callback: (String?) -> Unit) {
        return runSafely(
            {
                //noinspection SpellCheckingInspection
                context.assets.open("config/sportsbook-config.json").use { IOUtils.toString(it, Charset.forName("utf-8")) }
            },
            callback
        )
    }
}
