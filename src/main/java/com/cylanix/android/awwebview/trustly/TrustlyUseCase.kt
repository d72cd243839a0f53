/*
 * Runs the Trustly lightbox round trip: launchLightbox turns the given JSON into a string map,
 * stores it with the callback path and has the presenter show it. The lightbox screen reports back
 * through the companion to the newest instance. That instance's notifyCompletion sends the web
 * view to the stored path, with the result base64-encoded in the query.
 */
package com.cylanix.android.awwebview.trustly

import com.cylanix.android.awwebview.IAWWebView
import com.cylanix.android.awwebview.IConfigProvider
import com.cylanix.android.awwebview.tools.UrlObject
import com.cylanix.android.awwebview.types.AWEnvironment
import io.ktor.util.encodeBase64
import java.lang.ref.WeakReference
import java.net.URLDecoder
import kotlin.text.trimEnd
import org.json.JSONObject

class TrustlyUseCase(private val configProvider: IConfigProvider,
                     private val activityPresenter: ILightboxActivityPresenter,
                     private val webView: WeakReference<IAWWebView>) : ITrustlyUseCase {

    companion object {
        /**
         * Each constructor call overwrites this, so companion calls act on the newest instance, or
         * do nothing while it is null.
         */
        private var instance: TrustlyUseCase? = null

        /** The trustly-callback link: shows the last lightbox again, to go on to choose the account. */
        internal fun proceedToChooseAccount() {
            instance?.let { it.previousTrustlyInfo?.let { info -> it.activityPresenter.present(info.first, true) } }
        }

        internal fun notifyInstanceOfCompletion(success: Boolean, data: Map<String, String>) {
            instance?.notifyCompletion(success, data)
        }
    }

    init {
        instance = this
    }

    /**
     * Holds the last launch's map and raw callback path. The map is the same object that later
     * gets env and metadata.urlScheme, so showing it again includes those entries.
     */
    private var previousTrustlyInfo: Pair<Map<String, String>, String>? = null

    private fun constructCallbackUrl(): String {
        val callbackUrlWithDefaults = configProvider.config?.callbackUrl?.trim() ?: ""
        val urlObject = UrlObject.parse(callbackUrlWithDefaults)
        // Replaces the path of the parsed configured URL with the trustly-callback route.
        urlObject.pathComponent = "wallet/deposit/trustly-callback"
        return urlObject.toString()
    }

    private fun parseJsonToDataMap(data: String): MutableMap<String, String> {
        // Throws JSONException for text that is not a JSON object, so nothing is stored or
        // presented.
        val jsonObj = JSONObject(data)
        val map: MutableMap<String, String> = mutableMapOf()
        for (k in jsonObj.keys()) {
            val v = jsonObj.getString(k)
            map[k] = v
        }
        return map
    }

    override fun launchLightbox(callbackPath: String, data: String) {
        val map = parseJsonToDataMap(data)
        previousTrustlyInfo = Pair(map, callbackPath)
        // Any non-Prod environment, and also a missing config, marks the lightbox as sandbox.
        if (configProvider.config?.environment != AWEnvironment.Prod) {
            map["env"] = "sandbox"
        }
        val callbackUrl = constructCallbackUrl()
        map["metadata.urlScheme"] = callbackUrl
        activityPresenter.present(map, false)
    }

    fun notifyCompletion(success: Boolean, data: Map<String, String>) {
        previousTrustlyInfo?.let {
            val callbackPath = it.second
            configProvider.config?.let { config ->
                val scheme = config.environment.getScheme(config.customEnvWeb)
                val host = config.domain.getHost(config.environment, config.region, config.country, config.devStackName, config.customEnvWeb)
                val payload = JSONObject(data).toString()
                val base64Data = payload.encodeBase64()
                val trimPath = URLDecoder.decode(callbackPath, "UTF-8").trimStart('/').trimEnd('/')
                val url = "$scheme://$host/$trimPath?success=$success&data=$base64Data"
                webView.get()?.navigateToUrl(url)
            }
        }
    }
}
