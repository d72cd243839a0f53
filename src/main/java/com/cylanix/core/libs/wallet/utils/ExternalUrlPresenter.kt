/*
 * Opens a URL in whatever app handles a view intent, using the context held by the ICoreConfig
 * registered on the IoC container.
 */
package com.cylanix.core.libs.wallet.utils

import android.content.Intent
import android.net.Uri
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC

internal class ExternalUrlPresenter(
    private val coreIoC: ICoreIoC,
    private val uriParser: (String) -> Uri = { Uri.parse(it) },
    private val intentBuilder: (Uri) -> Intent = { uri -> Intent(Intent.ACTION_VIEW, uri) },
) : IExternalUrlPresenter {
    override fun present(url: String) {
        val coreConfig = coreIoC.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")

        val context = coreConfig.context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")

        // NEW_TASK is required because that context may not be an Activity, and any exception from
        // startActivity is discarded, so present returns either way.
        intentBuilder(uriParser(url))
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .let {
                runCatching { context.startActivity(it) }
            }
    }
}
