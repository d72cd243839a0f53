package com.cylanix.coremodules.webview.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the URL outside the app with an ACTION_VIEW intent; a URL that no app handles is dropped,
 * as the wallet's presenter does.
 */
internal class ExternalUrlPresenter(private val context: Context) : IExternalUrlPresenter {
    override fun present(url: String) {
        runCatching {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
