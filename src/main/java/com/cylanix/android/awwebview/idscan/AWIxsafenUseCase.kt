/*
 * Turns a web page's ID scan request into a call to the IAWIxsafen scanner, then reports the
 * outcome to the page as JavaScript and to the web view's native callback. At construction it
 * registers itself as the scanner's result and navigation callback. Outcomes then arrive through
 * ixsafenSuccess and ixsafenFailure, and activity launches arrive through requestStartActivity.
 * launchIdScan checks the config and parses three raw strings before launching. Both the Context
 * and the web view are held weakly.
 */
package com.cylanix.android.awwebview.idscan

import android.content.Context
import android.content.Intent
import com.cylanix.android.awonfido.AWIxsafenDocType
import com.cylanix.android.awonfido.AWIxsafenResultType
import com.cylanix.android.awonfido.IAWIxsafen
import com.cylanix.android.awonfido.IAWIxsafenDocTypeParser
import com.cylanix.android.awonfido.IAWIxsafenDocumentIssuingCountryParser
import com.cylanix.android.awonfido.IAWIxsafenFaceCaptureTypeParser
import com.cylanix.android.awonfido.IAWIxsafenNavigationCallback
import com.cylanix.android.awonfido.IAWIxsafenResultCallback
import com.cylanix.android.awwebview.IAWWebView
import com.cylanix.android.awwebview.IConfigProvider
import java.lang.ref.WeakReference
import org.json.JSONObject

internal class AWIxsafenUseCase(
    context: Context,
    private val webView: WeakReference<IAWWebView>,
    private val ixsafen: IAWIxsafen,
    private val ixsafenDocumentTypeParser: IAWIxsafenDocTypeParser,
    private val ixsafenFaceCaptureTypeParser: IAWIxsafenFaceCaptureTypeParser,
    private val ixsafenDocumentIssuingCountryParser: IAWIxsafenDocumentIssuingCountryParser,
    private val configProvider: IConfigProvider
) : IAWIxsafenUseCase, IAWIxsafenResultCallback, IAWIxsafenNavigationCallback {

    /**
     * If this Context has been collected, launchIdScan does nothing: no scan starts and no failure
     * is reported.
     */
    private val weakContext = WeakReference(context)

    /**
     * Results from the scanner come back through ixsafenFailure, ixsafenSuccess and
     * requestStartActivity on this instance.
     */
    init {
        ixsafen.apply {
            setResultCallback(this@AWIxsafenUseCase)
            setNavigationCallback(this@AWIxsafenUseCase)
        }
    }

    override fun launchIdScan(
        token: String,
        document: String,
        faceCapture: String,
        documentIssuingCountry: String
    ) {
        val config = configProvider.config
        // Only a loaded config with idScanEnabled false blocks the scan. A null config is allowed
        // through to parsing.
        if (config != null && !config.idScanEnabled) {
            ixsafenFailure(AWIxsafenResultType.UnknownError, message = "ID Scan is Disabled")
        } else {
            weakContext.get()?.also {
                val documentType = ixsafenDocumentTypeParser.parse(document)
                val faceCaptureType = ixsafenFaceCaptureTypeParser.parse(faceCapture)
                val documentIssuingCountry =
                    ixsafenDocumentIssuingCountryParser.parse(documentIssuingCountry)

                // If any one of the three parsers returns null, the scan is not launched and the
                // page receives an UnsupportedDocument failure instead.
                if (documentType == null || faceCaptureType == null || documentIssuingCountry == null) {
                    ixsafenFailure(
                        type = AWIxsafenResultType.UnsupportedDocument,
                        message = "Unrecognised Document Type"
                    )
                } else {
                    ixsafen.launchIdScan(it, token, documentType, faceCaptureType, documentIssuingCountry)
                }
            }
        }
    }

    override fun ixsafenFailure(type: AWIxsafenResultType, message: String?) {
        // The nested map becomes a nested JSON object, so the page gets an object such as
        // {"failure":{"type":…,"message":"ID Scan is Disabled"}}. That text is inserted directly
        // as the argument of the JavaScript call.
        val json = JSONObject(
            mapOf(
                "failure" to mapOf(
                    "type" to type.value,
                    "message" to message
                )
            )
        )
        // The page is notified before the native callback receives false. Each step fetches the
        // web view again and is skipped if it is gone.
        webView.get()?.executeJavascript("FD_AW_Wrapper.idScanFailed($json)")
        webView.get()?.callback?.idScanResult(false)
    }

    override fun ixsafenSuccess(document: AWIxsafenDocType) {
        // On success the page receives {"result":{"document":…}} built from the document value,
        // and then the native callback receives true.
        val json = JSONObject(
            mapOf(
                "result" to mapOf(
                    "document" to document.value
                )
            )
        )
        webView.get()?.executeJavascript("FD_AW_Wrapper.idScanSuccess($json)")
        webView.get()?.callback?.idScanResult(true)
    }

    override fun requestStartActivity(intent: Intent) {
        // The scanner's activity launch is handed to the web view and is dropped if the web view
        // has been collected.
        webView.get()?.requestStartActivity(intent)
    }
}
