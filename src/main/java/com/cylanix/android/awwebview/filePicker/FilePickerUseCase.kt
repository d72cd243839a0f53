/*
 * Drives a web page's file-chooser request through permission and picker steps.
 * filePickerRequested must run first, because it stores the page's callback and chooser params in
 * shared fields. It then either shows the chooser or asks for read permission. The permission
 * answer comes back through permissionGrantedByUser, and the picked file comes back through
 * filePickerSelected. Both send their result to the stored callback.
 */
package com.cylanix.android.awwebview.filePicker

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.cylanix.android.awwebview.IAWWebView
import com.cylanix.android.awwebview.tools.IDeviceWrapper
import java.lang.ref.WeakReference

internal class FilePickerUseCase(
    private val context: Context,
    private val webView: WeakReference<IAWWebView>,
    private val deviceWrapper: IDeviceWrapper
) : IFilePickerUseCase {

    private var currentCallback: ValueCallback<Array<Uri>>? = null

    override var currentParams: WebChromeClient.FileChooserParams? = null

    /**
     * Below API 23, permissions are granted at install time, so only newer versions need the
     * runtime check that the lint suppression relates to.
     */
    @SuppressLint("NewApi")
    private fun hasReadPermission() =
        deviceWrapper.version < 23 || context.checkSelfPermission(permission.READ_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED

    override fun filePickerRequested(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        currentCallback = filePathCallback
        currentParams = fileChooserParams
        if (hasReadPermission()) {
            // If the web view has already been collected, neither branch does anything and the
            // stored callback stays unanswered.
            webView.get()?.showFileChooser()
        } else {
            webView.get()?.requestReadPermission()
        }
    }

    override fun filePickerSelected(uri: Uri?) {
        // A null Uri becomes an empty array, so the page gets a no-file result rather than a null.
        currentCallback?.onReceiveValue(uri?.let { arrayOf(it) } ?: arrayOf())
    }

    override fun permissionGrantedByUser(granted: Boolean) {
        if (!granted) {
            // A refusal answers the page with an empty array, so its pending chooser request
            // completes without a file.
            currentCallback?.onReceiveValue(arrayOf())
        } else {
            webView.get()?.showFileChooser()
        }
    }
}
