/*
 * Sends analytics events and user identity to Segment, with an AppsFlyer integration attached.
 * Construction builds the Segment client and makes it the process-wide singleton. It then reads
 * the AppsFlyer UID and the stored user and advertiser ids into volatile fields. setUserInfo
 * updates those fields and calls identify. Each log call adds the current AppsFlyer id to its
 * properties before tracking. The init block sits after the field declarations, so their null
 * defaults are applied first and do not overwrite the values it loads.
 */
package com.cylanix.sportsbook.analytics.wrappers

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.cylanix.sportsbook.deeplinks.appsflyer.AFDeeplinkListener
import com.cylanix.utils.isNotNullOrBlank
import com.segment.analytics.Analytics
import com.segment.analytics.android.integrations.appsflyer.AppsflyerIntegration
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import java.util.concurrent.TimeUnit

class SegmentWrapper(context: Application, deepLinkListener: AFDeeplinkListener) : ISegmentWrapper {

    @Volatile
    private var userId: String? = null

    @Volatile
    private var appsflyerId: String? = null

    @Volatile
    private var advertiserId: String? = null

    private lateinit var analytics: Analytics

    private fun initSegmentAnalytics(context: Application, deepLinkListener: AppsflyerIntegration.ExternalDeepLinkListener) {
        // The deep link listener is set on the integration before the client that uses
        // AppsflyerIntegration.FACTORY is built.
        AppsflyerIntegration.deepLinkListener = deepLinkListener
        analytics = Analytics
            .Builder(context, "YOUR_SEGMENT_WRITE_KEY")
            .collectDeviceId(true)
            .trackApplicationLifecycleEvents()
            .recordScreenViews()
            .flushInterval(10, TimeUnit.SECONDS)
            .flushQueueSize(3)
            .use(AppsflyerIntegration.FACTORY)
            .logLevel(Analytics.LogLevel.INFO).build()
        // Makes this client the shared Segment instance for the process, not only the one held in
        // this wrapper.
        Analytics.setSingletonInstance(analytics)
    }

    private fun initUserProperties(context: Application) {
        // Get AppsFlyerUID
        appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(context)

        val appsflyerProperties = AppsFlyerProperties.getInstance()

        // Either key may be absent, which leaves the field null until setUserInfo supplies a
        // value.
        userId = appsflyerProperties.getString("AppUserId")
        advertiserId = appsflyerProperties.getString("advertiserId")
    }

    /**
     * Merges the given properties into a single Segment properties packet.
     * Returns null when there are no properties to send.
     */
    private fun packAllProperties(data: Map<String, Any?>?): Properties? {
        // If the packet is empty
        if (data.isNullOrEmpty()) {
            return null
        }
        val properties = Properties()
        properties.putAll(data)
        return properties
    }

    override fun log(message: String) {
        // A fresh empty Properties is filled with appsFlyerId by the two-argument log, so even a
        // bare message carries that key.
        log(message, Properties())
    }

    override fun setUserInfo(userId: String?, userName: String?, appsflyerId: String?, advertiserId: String?) {
        // userId is always overwritten, even with null. The AppsFlyer and advertiser ids keep
        // their earlier values unless the new ones are non-blank. Example: setUserInfo("u1", null,
        // "", null) keeps the stored ids and changes only userId.
        this.userId = userId
        if (appsflyerId.isNotNullOrBlank()) {
            this.appsflyerId = appsflyerId
        }
        if (advertiserId.isNotNullOrBlank()) {
            this.advertiserId = advertiserId
        }
        if (this.userId.isNotNullOrBlank()) {
            // Only a non-blank id is sent to AppsFlyer as the customer user id.
            AppsFlyerLib.getInstance().setCustomerUserId(this.userId)
        }
        analytics.identify(
            this.userId,
            Traits()
                .putUsername(userName)
                .putValue("appsFlyerId", this.appsflyerId)
                .putValue("advertisingId", this.advertiserId)
                .putValue("deviceType", "android"),
            null
        )
    }

    override fun log(message: String, properties: MutableMap<String, Any?>) {
        // This changes the caller's map. Because the key is always added, packAllProperties never
        // gets an empty map here and always returns a Properties.
        properties["appsFlyerId"] = appsflyerId
        analytics.track(message, packAllProperties(properties), null)
    }

    companion object {
    }

    init {
        // The Segment client is built before the user properties are read, so analytics is
        // assigned before any identify or track call.
        initSegmentAnalytics(context, deepLinkListener)
        initUserProperties(context)
    }
}
