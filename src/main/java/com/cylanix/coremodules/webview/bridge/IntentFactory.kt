/*
 * Returns a new, empty Intent on each call.
 */
package com.cylanix.coremodules.webview.bridge

import android.content.Intent

class IntentFactory {
    fun createIntent() = Intent()
}
