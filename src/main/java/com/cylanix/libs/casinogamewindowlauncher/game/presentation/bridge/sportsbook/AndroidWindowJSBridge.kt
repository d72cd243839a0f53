/*
 * Exposes one JavaScript-callable method that lets the sportsbook window's page open a URL through
 * CasinoWebHelper.
 */
package com.cylanix.libs.casinogamewindowlauncher.game.presentation.bridge.sportsbook

import android.content.Context
import android.webkit.JavascriptInterface
import com.cylanix.libs.casinogamewindowlauncher.utils.CasinoWebHelper

/**
 * Java script interface accessed from the sportsbook window.
 */
internal class AndroidWindowJSBridge(
    private val context: Context,
    private val casinoWebHelper: CasinoWebHelper
) {
    companion object

    /**
     * The URL from page script is passed to openLink unchanged.
     */
    @JavascriptInterface
    fun redirectToBrowser(url: String) {
        casinoWebHelper.openLink(url)
    }
}
