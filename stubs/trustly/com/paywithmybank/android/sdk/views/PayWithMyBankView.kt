// Stand-in for the Trustly (PayWithMyBank) SDK's lightbox view, which no registry serves. Only the
// members the app calls: establish, onReturn, onCancel and proceedToChooseAccount. The lightbox
// page is the establish data's "widgetURL"; the page ends by sending the view to its "returnUrl" or
// "cancelUrl", whose query is reported to the matching callback.
package com.paywithmybank.android.sdk.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class PayWithMyBankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    private var establishData: Map<String, String> = emptyMap()
    private var returnCallback: ((PayWithMyBankView, Map<String, String>) -> Unit)? = null
    private var cancelCallback: ((PayWithMyBankView, Map<String, String>) -> Unit)? = null

    init {
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                open(request.url.toString())
                return true
            }
        }
    }

    fun establish(data: Map<String, String>): PayWithMyBankView {
        establishData = data
        data["widgetURL"]?.let(::open)
        return this
    }

    fun onReturn(callback: (PayWithMyBankView, Map<String, String>) -> Unit): PayWithMyBankView {
        returnCallback = callback
        return this
    }

    fun onCancel(callback: (PayWithMyBankView, Map<String, String>) -> Unit): PayWithMyBankView {
        cancelCallback = callback
        return this
    }

    fun proceedToChooseAccount() {
        establishData["widgetURL"]?.let(::open)
    }

    // Reports the URL when it is the return or cancel URL, else fetches it (following redirects)
    // and shows the page it ends on.
    private fun open(url: String) {
        if (report(url)) return
        thread {
            var current = url
            repeat(MAX_REDIRECTS) {
                val connection = URL(current).openConnection() as HttpURLConnection
                connection.instanceFollowRedirects = false
                try {
                    val code = connection.responseCode
                    val location = connection.getHeaderField("Location")
                    if (code in 300..399 && location != null) {
                        current = URL(URL(current), location).toString()
                        if (report(current)) return@thread
                    } else {
                        val body = (if (code < 400) connection.inputStream else connection.errorStream)
                            ?.bufferedReader()?.use { it.readText() }.orEmpty()
                        val base = current
                        post { loadDataWithBaseURL(base, body, "text/html", "utf-8", null) }
                        return@thread
                    }
                } finally {
                    connection.disconnect()
                }
            }
        }
    }

    private fun report(url: String): Boolean {
        val callback = when {
            establishData["returnUrl"]?.let { url.startsWith(it) } == true -> returnCallback
            establishData["cancelUrl"]?.let { url.startsWith(it) } == true -> cancelCallback
            else -> return false
        }
        val uri = Uri.parse(url)
        val data = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
        post { callback?.invoke(this, data) }
        return true
    }

    private companion object {
        const val MAX_REDIRECTS = 10
    }
}
