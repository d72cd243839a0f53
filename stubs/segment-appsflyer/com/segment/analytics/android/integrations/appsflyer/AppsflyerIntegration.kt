// Stand-in for Segment's AppsFlyer integration (AppsflyerIntegration, from
// com.appsflyer:segment-android-integration), which no registry here serves: the integration, the
// deep-link listener the app hands in (`ExternalDeepLinkListener`, kept in `deepLinkListener`) and
// the integration factory for `Analytics.Builder.use` (`FACTORY`). Created by Segment with the
// project settings, it starts AppsFlyer with the dev key of the settings, subscribes the listener
// to AppsFlyer's deep links, and forwards identify and track calls to AppsFlyer. Written from the
// callers in com/cylanix/sportsbook.
package com.segment.analytics.android.integrations.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.segment.analytics.Analytics
import com.segment.analytics.ValueMap
import com.segment.analytics.integrations.IdentifyPayload
import com.segment.analytics.integrations.Integration
import com.segment.analytics.integrations.TrackPayload

class AppsflyerIntegration(private val context: Context, private val appsflyer: AppsFlyerLib) : Integration<AppsFlyerLib>() {

    /** The deep-link listener an app hands to the integration. */
    interface ExternalDeepLinkListener : DeepLinkListener

    override fun identify(identify: IdentifyPayload) {
        val id = identify.userId()
        if (!id.isNullOrEmpty()) appsflyer.setCustomerUserId(id)
    }

    override fun track(track: TrackPayload) {
        appsflyer.logEvent(context, track.event(), HashMap<String, Any>(track.properties()))
    }

    override fun getUnderlyingInstance(): AppsFlyerLib = appsflyer

    companion object {
        const val KEY = "AppsFlyer"

        /** The app's deep-link listener; set before Segment creates the integration. */
        @JvmField
        var deepLinkListener: ExternalDeepLinkListener? = null

        @JvmField
        val FACTORY: Integration.Factory = object : Integration.Factory {
            override fun create(settings: ValueMap, analytics: Analytics): Integration<*>? {
                val devKey = settings.getString("appsFlyerDevKey") ?: return null
                val context = analytics.application
                val appsflyer = AppsFlyerLib.getInstance()
                deepLinkListener?.let { appsflyer.subscribeForDeepLink(it) }
                appsflyer.init(devKey, null, context)
                appsflyer.start(context)
                return AppsflyerIntegration(context, appsflyer)
            }

            override fun key(): String = KEY
        }
    }
}
