package com.cylanix.sportsbook.webview.bridge

import android.webkit.JavascriptInterface
import com.cylanix.android.core.EventBus
import com.cylanix.android.core.Log
import com.cylanix.sportsbook.debug.ToastAndLogEvent

/**
 * Javascript interface exposed in order to inject into Web to use as a parent to listen for Account Wallet events.
 */
class AccountWalletWrapperInterface constructor(private val bus: EventBus) {

    /**
     * Tag used for every debug log line from this bridge.
     */
    private val TAG = "Web -> Wrapper bridge = AW Incoming protocol"

    val name: String = "FD_AW_Wrapper"

    /**
     * Launch Id Scan
     * @param {string} token
     * @param {string} document
     * @param {string} faceCapture
     */
    @JavascriptInterface
    fun launchIdScan(token: String, document: String, faceCapture: String) {
        // Only logs and posts a toast event. No scan is started from here, and all three arguments
        // appear in the message.
        val message = "launchIdScan => {$token, $document, $faceCapture}"
        Log.getLogger().d(TAG, message)
        bus.post(ToastAndLogEvent(message, null, true))
    }
}
