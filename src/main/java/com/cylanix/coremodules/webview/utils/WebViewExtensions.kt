package com.cylanix.coremodules.webview.utils

import android.app.Activity
import android.content.ContextWrapper
import android.webkit.WebView

/**
 * True when there is no view, or the Activity that shows it is finishing or destroyed: such a
 * view must not start work any more.
 */
internal fun WebView?.isFinishedOrFinishing(): Boolean {
    if (this == null) return true
    var context = context
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext
    }
    val activity = context as? Activity ?: return false
    return activity.isFinishing || activity.isDestroyed
}
