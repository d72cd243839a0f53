/*
 * Opens a URL in a viewing activity only when isWalletDeepLink accepts it, and ignores any other
 * URL without error.
 */
package com.cylanix.core.libs.wallet.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat

/**
 * The default providers call Uri.parse and the Intent constructor, and callers may pass their own
 * providers instead.
 */
internal fun Context.handleWalletDeepLink(
    url: String,
    uriProvider: (String) -> Uri = { url -> Uri.parse(url) },
    intentProvider: (String, Uri) -> Intent = { action, uri -> Intent(action, uri) }
) {
    if (url.isWalletDeepLink()) {
        val uri: Uri = uriProvider(url)
        val intent: Intent = intentProvider(Intent.ACTION_VIEW, uri)
        ContextCompat.startActivity(this, intent, null)
    }
}
