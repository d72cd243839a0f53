package com.cylanix.sportsbook.webview.clients

import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.cylanix.sportsbook.webview.policies.WebViewPolicy

/**
 * Forwards each WebView callback to one policy; the policy decides and the framework default runs
 * as well, but for the newer error callback.
 */
class SportsbookWebViewClient(private val policy: WebViewPolicy) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        policy.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        policy.onPageStarted(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        //Deprecated error only exposing the failing url
        policy.onReceivedError(
            view = view,
            description = description,
            errorCode = errorCode,
            failingUrl = failingUrl
        )
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // A null request turns into the text "null" here, not a null url.
        val url = request?.url.toString()
        // The policy only observes the request; the framework default always supplies the
        // response.
        policy.interceptedRequest(url)
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A true from the policy stops the navigation in this view, and the default is skipped.
        if (policy.shouldOverrideUrlLoading(view, url)) return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        val failingUrl = request?.url.toString()

        // The framework default is not called: it hands main-frame errors on to the deprecated
        // callback above, which would report them to the policy a second time.
        // isRedirect is only read on API 24 and up; below that the policy gets null.
        val isRedirect: Boolean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) request?.isRedirect else null
        policy.onReceivedError(
            view = view,
            description = error?.description.toString(),
            errorCode = error?.errorCode,
            failingUrl = failingUrl,
            isMainFrame = request?.isForMainFrame,
            isRedirect = isRedirect,
            hasGesture = request?.hasGesture()
        )
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The policy sees the same url string on both override paths, so one rule serves every API
        // level.
        val url = request?.url.toString()
        if (policy.shouldOverrideUrlLoading(view, url)) return true
        return super.shouldOverrideUrlLoading(view, request)
    }
}
