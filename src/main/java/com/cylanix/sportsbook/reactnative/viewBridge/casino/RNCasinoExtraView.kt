/*
 * A casino lobby view that also acts as a CasinoExtraView: extra pages load through the inherited
 * web view. External links are not opened natively but are sent to React Native as a typed event
 * carrying the URL.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import android.content.Context
import android.util.AttributeSet

class RNCasinoExtraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RNCasinoLobbyView(context, attrs, defStyleAttr),
    CasinoExtraView {

    override fun loadExtraWebView(url: String) {
        loadWebView(url)
    }

    override fun openExternalLink(linkAsString: String) {
        try {
            sendToRN(
                mapOf(
                    "type" to "casino-extra/bridge/to-react/onLoadExternalUrl",
                    "payload" to mapOf(
                        "webViewUrl" to linkAsString
                    )
                )
            )
        } catch (e: Exception) {
        }
    }
}
