/*
 * Opens a URL in an external app by parsing it to a Uri, wrapping it in an ACTION_VIEW Intent and
 * starting it from the Context held by ICoreConfig. The parser and the intent builder are
 * constructor parameters with Android defaults, so they can be swapped out.
 */
package com.cylanix.core.libs.accountsession.utils

import android.content.Intent
import android.net.Uri
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC

internal class ExternalURLHandler(
    private val coreIoC: ICoreIoC,
    private val uriParser: (String) -> Uri = { uri -> Uri.parse(uri)},
    private val intentBuilder: (Uri) -> Intent = {uri -> Intent(Intent.ACTION_VIEW, uri)},
) : IExternalURLHandler {
    override fun openUrlInBrowser(url: String) {

        val uri = uriParser(url)
        val intent = intentBuilder(uri)
        // NEW_TASK lets the intent start from a Context that is not an Activity, which Android
        // otherwise rejects.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val coreConfig = coreIoC.resolve(ICoreConfig::class.java) ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")

        // runCatching swallows any exception from startActivity, such as no app handling the Uri,
        // so only a missing ICoreConfig or a null context throws.
        coreConfig.context?.apply {
            kotlin.runCatching {
                this.startActivity(intent)
            }
        } ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
    }
}
