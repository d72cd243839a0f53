/*
 * Forwards WebView file-chooser requests to a file picker use case, passing the page's result
 * callback and chooser parameters through unchanged.
 */
package com.cylanix.android.awwebview.policies

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cylanix.android.awwebview.filePicker.IFilePickerUseCase

/**
 * Policy for setting file picker callbacks
 */
internal class FilePickerPolicy(private val useCase: IFilePickerUseCase) : IWebViewPolicy {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        // Both arguments may be null and are passed on as received, so any null handling and any
        // reply through the callback are left to the use case.
        useCase.filePickerRequested(filePathCallback, fileChooserParams)
    }
}
