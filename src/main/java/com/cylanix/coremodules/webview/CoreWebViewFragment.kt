/*
 * Keeps a WebView file chooser callback and the launcher that starts the picker activity. The
 * launcher is registered when the fragment is built; the callback must be set before launching,
 * receives one value, then is cleared.
 */
package com.cylanix.coremodules.webview

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class CoreWebViewFragment : Fragment() {

    var fileUploadCallback: ValueCallback<Array<Uri>?>? = null

    val fileUploadActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            fileUploadCallback?.onReceiveValue(
                when {
                    // Any result other than OK passes null to the callback; OK with no data also
                    // gives null.
                    result.resultCode != Activity.RESULT_OK -> null
                    else -> result.data?.let { WebChromeClient.FileChooserParams.parseResult(result.resultCode, it) }
                }
            )
            // Clearing stops a later result from going to a callback that already got a value.
            fileUploadCallback = null
        }
}
