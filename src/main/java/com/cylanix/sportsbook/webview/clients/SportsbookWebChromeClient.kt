/*
 * Turns WebView new-window requests and file chooser requests into events on a FutureEventBus so
 * other code can handle them. A new-window request made by a user gesture posts a PhoneCallerEvent
 * or a UserNavigationInWebviewEvent built from the view's hit-test result, and no window is ever
 * opened. A file chooser request posts a sticky ShowFileChooserEvent that holds the callback.
 */
package com.cylanix.sportsbook.webview.clients

import android.net.Uri
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebView
import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.events.ShowFileChooserEvent

class SportsbookWebChromeClient(
    private val bus: FutureEventBus,
) : WebChromeClient() {

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // A request without a user gesture is dropped and nothing is posted.
        if (isUserGesture) {
            val uri = view?.hitTestResult?.extra
            if (uri != null) {
                // Phone hit-test types become a PhoneCallerEvent, and every other type becomes a
                // navigation event.
                if (view.hitTestResult?.type == WebView.HitTestResult.PHONE_TYPE) {
                    bus.post(PhoneCallerEvent(view.hitTestResult.extra!!))
                } else {
                    bus.post(UserNavigationInWebviewEvent(view.hitTestResult.extra!!))
                }
            }
        }
        // Returning false tells WebView that no new window was created, so resultMsg is left
        // unused.
        return false
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        bus.postSticky(
            ShowFileChooserEvent(
                filePathCallback,
                fileChooserParams,
            )
        )
        // Returning true claims the request, so whoever handles the event must later invoke
        // filePathCallback.
        return true
    }
}
