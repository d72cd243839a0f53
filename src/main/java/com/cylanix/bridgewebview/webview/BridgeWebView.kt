/*
 * WebView with JavaScript, file access and DOM storage turned on, which sends BridgeModel messages
 * into the page by putting their JSON into an injector script template, and receives page messages
 * through a named JavaScript interface. Before a load, cookies are set one after another through
 * asynchronous callbacks, and any stored headers go with every plain loadUrl.
 */
package com.cylanix.bridgewebview.webview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cylanix.bridgewebview.model.BridgeModel
import com.cylanix.bridgewebview.util.GsonBuilder
import com.google.gson.JsonParseException

class BridgeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    /**
     * Format template for injected scripts; the model's JSON fills its first %s.
     */
    private var injector = String()
    private var headers: Map<String, String>? = null

    init {
        with(settings) {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        webChromeClient = WebChromeClient()
    }

    companion object

    private fun configureCookie(cookie: Cookie, body: () -> Unit) = CookieManager
        .getInstance()
        .setCookie(
            cookie.domain,
            String.format("%s=%s; path=%s;", cookie.name, cookie.value, cookie.path)
        ){
            // A rejected cookie is only logged, and body still runs, so the chain of cookies goes
            // on.
            if(!it){
                Log.e(BridgeWebView::class.simpleName, "Cookie: \"${cookie.name}\" couldn't be added.")
            }

            body()
        }


    private fun BridgeModel.encode(): String? = try {
        String.format(injector, GsonBuilder.instance.toJson(this))
    } catch (e: JsonParseException){
        null
    }

    /**
     * Sets cookies from last to first, nesting the rest of the list in each completion callback,
     * so callback fires only after all are done: [a, b] sets b, then a, then calls callback.
     */
    private fun setCookie(cookies: List<Cookie>, callback: () -> Unit) {
        if(cookies.isNotEmpty()){
            configureCookie(cookies.last()){
                setCookie(cookies.dropLast(1)) { callback() }
            }
        } else {
            callback()
        }
    }

    fun clearCookies() = CookieManager
        .getInstance()
        .removeSessionCookies {
            if(!it){
                Log.e(BridgeWebView::class.simpleName, "Cookies couldn't be cleared.")
            }
        }

    fun inject(
        model : BridgeModel,
        onResult: ((String) -> Unit)? = null
    ) {
        // Adapts the Kotlin lambda to the ValueCallback that evaluateJavascript expects; with no
        // onResult, the script's result is discarded.
        val compatibility = onResult?.let { res -> ValueCallback<String> { res(it) } }
        evaluateJavascript(model.encode() ?: "", compatibility)
    }

    override fun loadUrl(url: String) {
        // When headers are set, this calls WebView's two-argument overload, which does not
        // re-enter this override.
        headers
            ?.let { loadUrl(url, it) }
            ?: super.loadUrl(url)
    }

    fun setHeaders(headers: Map<String, String>?) {
        this.headers = headers
    }

    fun setInjector(injector: String) {
        this.injector = injector
    }

   fun setInterfaceCallback(
       callback: (BridgeModel) -> Unit = {},
       name: String = "androidBridge"
    ) {
        addJavascriptInterface(
            WebViewJavaScriptInterface(callback),
            name
        )
    }

    fun loadUrl(url: String, cookies: List<Cookie>) {
        // An empty list clears session cookies first; that removal is asynchronous and is not
        // awaited before loading.
        if(cookies.isEmpty()){
            clearCookies()
        }

        setCookie(cookies) { loadUrl(url) }
    }
}
