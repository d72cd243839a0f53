package com.cylanix.sportsbook.analytics.wrappers

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.cylanix.sportsbook.deeplinks.appsflyer.AFDeeplinkListener
import com.cylanix.utils.isNotNullOrBlank
import com.segment.analytics.Analytics
import com.segment.analytics.android.integrations.appsflyer.a_2
import com.segment.analytics.q_2
import com.segment.analytics.u_2
import java.util.concurrent.TimeUnit

class SegmentWrapper(context: Application, deepLinkListener: AFDeeplinkListener) : ISegmentWrapper {

    /**
     * setUserInfo writes these fields and log reads them. Each write is visible across threads,
     * but the three fields are not updated together.
     */
    @Volatile
    private var userId: String? = null

    @Volatile
    private var appsflyerId: String? = null

    @Volatile
    private var advertiserId: String? = null

    /**
     * Assigned in init before any method of this class can run.
     */
    private lateinit var analytics: Analytics

    private fun initSegmentAnalytics(context: Application, deepLinkListener: a_2.c_2) {
        a_2.i = deepLinkListener
        analytics = Analytics
            .j_2(context, "YOUR_SEGMENT_WRITE_KEY")
            .b(true)
            .f()
            .g()
            .c(10, TimeUnit.SECONDS)
            .d(3)
            .h(a_2.k)
            .e(Analytics.LogLevel.INFO).a()
        Analytics.t(analytics)
    }

    private fun initUserProperties(context: Application) {
        // Get AppsFlyerUID
        appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(context)

        val appsflyerProperties = AppsFlyerProperties.getInstance()

        // These are only starting values, and setUserInfo later replaces them.
        userId = appsflyerProperties.getString("AppUserId")
        advertiserId = appsflyerProperties.getString("advertiserId")
    }

    /**
     * Merges the given properties into a single Segment properties packet.
     * Returns null when there are no properties to send.
     */
    private fun packAllProperties(data: Map<String, Any?>?): q_2? {
        // If the packet is empty
        if (data.isNullOrEmpty()) {
            // Null and empty input both yield null.
            return null
        }
        val properties = q_2()
        properties.putAll(data)
        return properties
    }

    override fun log(message: String) {
        // A fresh mutable map is passed because the two-argument log writes appsFlyerId into it.
        log(message, q_2())
    }

    override fun setUserInfo(userId: String?, userName: String?, appsflyerId: String?, advertiserId: String?) {
        this.userId = userId
        // A null or blank ID keeps the previous value rather than clearing it.
        if (appsflyerId.isNotNullOrBlank()) {
            this.appsflyerId = appsflyerId
        }
        if (advertiserId.isNotNullOrBlank()) {
            this.advertiserId = advertiserId
        }
        // AppsFlyer receives the customer ID only when it is non-blank.
        if (this.userId.isNotNullOrBlank()) {
            AppsFlyerLib.getInstance().setCustomerUserId(this.userId)
        }
        analytics.j(
            this.userId,
            u_2()
                .o(userName)
                .j("appsFlyerId", this.appsflyerId)
                .j("advertisingId", this.advertiserId)
                .j("deviceType", "android"),
            null
        )
    }

    override fun log(message: String, properties: MutableMap<String, Any?>) {
        // This changes the caller's map, which afterwards holds appsFlyerId, null if none is
        // known.
        properties["appsFlyerId"] = appsflyerId
        analytics.w(message, packAllProperties(properties), null)
    }

    companion object {
    }

    /**
     * This block must stay below the field declarations. Otherwise their null initializers would
     * run afterwards and erase the values set here.
     */
    init {
        initSegmentAnalytics(context, deepLinkListener)
        initUserProperties(context)
    }
}
