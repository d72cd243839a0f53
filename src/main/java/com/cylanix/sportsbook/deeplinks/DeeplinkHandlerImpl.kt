/*
 * Turns a deep link string into bus events. The parsed Uri is checked in order (web-view link
 * handler, known host, internal scheme), and the first match wins. Unmatched links post the V1
 * launch event.
 */
package com.cylanix.sportsbook.deeplinks

import android.net.Uri

import com.cylanix.android.awwebview.links.IAWWebViewLinkHandler
import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.appexperience.LaunchV1AppExperience
import com.cylanix.sportsbook.core.connectivity.NetworkUtil
import com.cylanix.sportsbook.core.tools.UriParser
import com.cylanix.sportsbook.events.LaunchAppSettingsEvent
import com.cylanix.sportsbook.events.LaunchLocationSettingsEvent
import com.cylanix.sportsbook.push.DeferredDeeplinkData
import com.cylanix.sportsbook.updates.StartUpdateEvent
import com.cylanix.sportsbook.webview.policies.SportsbookVersionAvailable

class DeeplinkHandlerImpl(
    private val bus: FutureEventBus,
    private val networkUtil: NetworkUtil,
    private val uriParser: UriParser,
    private val awWebViewLinkHandler: IAWWebViewLinkHandler
) : DeepLinkHandler {

    /**
     * An unparseable link yields null, which the Uri overload ignores.
     */
    override fun handleDeeplink(link: String, params: Map<String, Any>) {
        handleDeeplink(uriParser.parse(link), params)
    }

    /**
     * Posts deferred deeplink data only when the URL built from the uri passes validation.
     */
    fun processCylaNixDeeplink(uri: Uri, params: Map<String, Any>) {
        networkUtil.urlBuilder(uri).let {
            if (networkUtil.isValidUrl(it)) {
                bus.post(DeferredDeeplinkData(it))
            }
        }
    }

    /**
     * Hosts must match exactly; a null or unlisted host posts nothing.
     */
    fun processInternalDeeplink(uri: Uri, params: Map<String, Any>) {
        uri.host?.apply {
            when {
                // Recognised but not acted upon
                equals("agree-deprecation") -> {
                }
                equals("location-settings") -> bus.post(LaunchLocationSettingsEvent)
                equals("app-settings") -> bus.post(LaunchAppSettingsEvent)
                equals("update-application") -> bus.post(StartUpdateEvent)
            }
        }
    }

    fun handleDeeplink(uri: Uri?, params: Map<String, Any>) {
        if (uri == null) {
            return
        }
        when {
            // Checked first, so a link the web-view handler accepts posts version "2" and skips
            // every later branch.
            awWebViewLinkHandler.handleLink(uri.toString() ?: "") -> bus.post(
                SportsbookVersionAvailable(
                    "2"
                )
            )
            FDdeeplink.DL_CYLANIX_HOST.contains(uri.host ?: "") -> {
                processCylaNixDeeplink(
                    if (uri.scheme != "https") uri.buildUpon().scheme("https").build() else uri,
                    params
                )
                bus.post(LaunchV1AppExperience)
            }
            FDdeeplink.DL_INTERNAL_SCHEME.contains(uri.scheme) -> {
                processInternalDeeplink(uri, params)
            }
            else -> {
                // Fallback for links no earlier branch claims.
                bus.post(LaunchV1AppExperience)
            }
        }
    }
}
