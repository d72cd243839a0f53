package com.cylanix.coremodules.webview

import android.net.Uri
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cylanix.coremodules.webview.bridge.MessageBridge
import com.cylanix.coremodules.webview.utils.ICoreWebViewActivityProviderInternal

/**
 * Chrome client of a CoreWebView: the page's file picker goes through the view's headless
 * CoreWebViewFragment, window.close() hides the web view, console lines go to logcat.
 */
class CoreWebViewChromeClient(
    private val activityProvider: ICoreWebViewActivityProviderInternal,
    private val visibilityHandler: ICoreWebViewVisibilityHandler,
    private val messageBridge: MessageBridge,
    private val coreWebView: ICoreWebView,
) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>?>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        val fragment = coreWebView.fragment ?: return false
        val intent = fileChooserParams?.createIntent() ?: return false
        // An earlier unanswered request is answered with null, so WebView never waits on it.
        fragment.fileUploadCallback?.onReceiveValue(null)
        fragment.fileUploadCallback = filePathCallback
        fragment.fileUploadActivityResultLauncher.launch(intent)
        return true
    }

    override fun onCloseWindow(window: WebView?) {
        visibilityHandler.setVisible(false)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.let { Log.d(messageBridge.namespace, "${it.sourceId()}:${it.lineNumber()} ${it.message()}") }
        return true
    }
}
