/*
 * Web view plugin that blocks tel: URLs and opens the system dialer with the blocked URL instead.
 */
package com.cylanix.core.libs.account

import android.content.Intent
import android.net.Uri

import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin

internal class PhoneBlockPlugin(
    private val coreIoC: ICoreIoC,
    private val dialIntentFactory: () -> Intent = { Intent(Intent.ACTION_DIAL) },
    private val uriParser: (String) -> Uri = { Uri.parse(it) }
) : ICoreWebViewPlugin {

    override val id = "cylanix/account/phone-block"

    // Because the callback uses matches, the pattern must cover the whole URL, so a bare "tel:" is
    // not matched.
    override val urlBlockList = listOf("tel:.+")

    override val onUrlBlocked: (ICoreWebView, String) -> Unit = { _, url ->
        if (urlBlockList.any { url matches it.toRegex() }) {
            // If no config or context can be resolved, the blocked URL is dropped without opening
            // anything.
            coreIoC.resolve(ICoreConfig::class.java)?.let {
                it.context?.let { context ->

                    val intent = dialIntentFactory().apply {
                        // If the URL fails to parse, the intent's data is left null.
                        data = runCatching { uriParser(url) }.getOrNull()
                        // Needed because the resolved context may not be an Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    context.startActivity(intent)
                }
            }
        }
        Unit
    }
}
