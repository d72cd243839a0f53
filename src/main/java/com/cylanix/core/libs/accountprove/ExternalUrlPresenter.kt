package com.cylanix.core.libs.accountprove

import android.content.Intent
import android.net.Uri
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC

/**
 * Opens a URL outside the app (ACTION_VIEW) with the Context of the registered ICoreConfig.
 */
internal class ExternalUrlPresenter(private val coreIoC: ICoreIoC) : IExternalUrlPresenter {
    override fun present(url: String) {
        val context = coreIoC.resolve(ICoreConfig::class.java)?.context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
