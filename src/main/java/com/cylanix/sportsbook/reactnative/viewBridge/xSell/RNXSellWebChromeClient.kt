/*
 * Wraps another WebChromeClient and forwards each overridden callback to it, passing every
 * argument through unchanged and returning its result. A subclass can therefore override single
 * callbacks and still get the wrapped client's behaviour for all the others. The class holds no
 * state apart from the wrapped instance. Any dialogs, permissions or file pickers are handled
 * entirely by that instance.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.xSell

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView

/**
 * The wrapped client receives every callback this class overrides, including deprecated ones.
 */
abstract class RNXSellWebChromeClient(
    private val instance: WebChromeClient
) : WebChromeClient() {

    /**
     * A null result makes the WebView fall back to its built-in poster. The same holds for the
     * loading progress view below.
     */
    override fun getDefaultVideoPoster(): Bitmap? = instance.defaultVideoPoster

    override fun getVideoLoadingProgressView(): View? = instance.videoLoadingProgressView

    override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
        instance.getVisitedHistory(callback)
    }

    override fun onCloseWindow(window: WebView?) {
        instance.onCloseWindow(window)
    }

    @Deprecated("Deprecated in Java")
    override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
        instance.onConsoleMessage(message, lineNumber, sourceID)
    }

    /**
     * If the delegate returns true, the WebView contract requires it to create the new WebView and
     * send it through resultMsg.
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean = instance.onCreateWindow(view, isDialog, isUserGesture, resultMsg)

    @Deprecated("Deprecated in Java")
    override fun onExceededDatabaseQuota(
        url: String?,
        databaseIdentifier: String?,
        quota: Long,
        estimatedDatabaseSize: Long,
        totalQuota: Long,
        quotaUpdater: WebStorage.QuotaUpdater?
    ) {
        instance.onExceededDatabaseQuota(
            url,
            databaseIdentifier,
            quota,
            estimatedDatabaseSize,
            totalQuota,
            quotaUpdater
        )
    }

    override fun onGeolocationPermissionsHidePrompt() {
        instance.onGeolocationPermissionsHidePrompt()
    }

    /**
     * The delegate must call the callback to allow or deny the origin, or the page gets no answer
     * to its geolocation request.
     */
    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        instance.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    /**
     * Returning true means the delegate shows its own dialog and must confirm or cancel the
     * result; false lets the WebView show its default dialog. onJsConfirm, onJsBeforeUnload and
     * onJsPrompt follow the same rule.
     */
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean = instance.onJsAlert(view, url, message, result)

    override fun onJsBeforeUnload(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean = instance.onJsBeforeUnload(view, url, message, result)

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean = instance.onJsConfirm(view, url, message, result)

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean = instance.onJsPrompt(view, url, message, defaultValue, result)

    @Deprecated("Deprecated in Java")
    override fun onJsTimeout(): Boolean = instance.onJsTimeout()

    /**
     * The delegate must grant or deny the request, or the page's request for resources stays
     * pending.
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        instance.onPermissionRequest(request)
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        instance.onPermissionRequestCanceled(request)
    }

    /**
     * newProgress runs from 0 to 100 as the page loads.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        instance.onProgressChanged(view, newProgress)
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        instance.onReceivedIcon(view, icon)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        instance.onReceivedTitle(view, title)
    }

    override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
        instance.onReceivedTouchIconUrl(view, url, precomposed)
    }

    override fun onRequestFocus(view: WebView?) {
        instance.onRequestFocus(view)
    }

    @Deprecated("Deprecated in Java")
    override fun onShowCustomView(
        view: View?,
        requestedOrientation: Int,
        callback: CustomViewCallback?
    ) {
        instance.onShowCustomView(view, requestedOrientation, callback)
    }

    /**
     * Returning true means the delegate must later call filePathCallback, even with null if the
     * user cancels, before another file chooser can be shown.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean = instance.onShowFileChooser(webView, filePathCallback, fileChooserParams)

    /**
     * Both console overloads are forwarded, so the delegate decides how console messages are
     * handled through either signature.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean =
        instance.onConsoleMessage(consoleMessage)
}
