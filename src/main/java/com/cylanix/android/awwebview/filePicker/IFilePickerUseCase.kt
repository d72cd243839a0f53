/*
 * Contract for the file-chooser flow. A request starts it; then the permission result and the
 * selected file are reported back. currentParams exposes the params of the latest request.
 */
package com.cylanix.android.awwebview.filePicker

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

internal interface IFilePickerUseCase {

    fun filePickerRequested(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    )

    fun filePickerSelected(uri: Uri?)

    fun permissionGrantedByUser(granted: Boolean)

    val currentParams: WebChromeClient.FileChooserParams?
}
