package com.cylanix.coremodules.webview.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the URL outside the app with an ACTION_VIEW intent.
 */
internal class ExternalUrlPresenter(private val context: Context) : IExternalUrlPresenter {
    override fun present(url: String) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
