/*
 * Wraps an AppsFlyerLib instance. Construction initialises it with the configured key and
 * AFListener, turns off debug logging, applies location collection and starts tracking. identify()
 * stores the user id, and trackEvent adds it as playerID to every later event. trackEvent also
 * adds marker entries for three known event names.
 */
package com.cylanix.sportsbook.analytics.providers

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.cylanix.sportsbook.analytics.config.AppsFlyerConfigurator
import com.cylanix.utils.isNotNullOrBlank

internal class AppsFlyerAnalyticsProvider(
    private val appsFlyerInstance: AppsFlyerLib,
    private val application: Application,
    appsFlyerConf: AppsFlyerConfigurator
) {
    private var userID: String? = null

    init {
        appsFlyerInstance.init(appsFlyerConf.appsFlyerKey, AFListener.instance, application)
        appsFlyerInstance.setDebugLog(false)
        appsFlyerInstance.enableLocationCollection(appsFlyerConf.enableLocationCollection)
        appsFlyerInstance.start(application)
    }

    companion object

    /**
     * Falls back to "Unknown value" when the map or key is absent. A non-String value is
     * converted with toString().
     */
    private fun getDataValue(key: String, data: Map<String, Any>?): String =
        (data?.get(key) ?: "Unknown value").toString()

    fun identify(userID: String) {
        appsFlyerInstance.setCustomerIdAndLogSession(userID, application)
        this.userID = userID
    }

    /**
     * The caller's map is changed in place. For af_deposit with depositAmount 50, it gains
     * af_deposit "true" and "deposit_amount:" "50".
     */
    fun trackEvent(key: String, properties: MutableMap<String, Any>) {
        when (key) {
            "af_register" -> properties["af_register"] = "appRegistration"
            "af_deposit" -> {
                properties["af_deposit"] = "true"
                properties["deposit_amount:"] = getDataValue("depositAmount", properties)
            }
            "af_first_purchase" -> {
                properties["af_first_purchase"] = "true"
                properties["deposit_amount:"] = getDataValue("depositAmount", properties)
            }
        }
        // In mapOf(...) + properties, a playerID key already in properties overrides the stored
        // id.
        appsFlyerInstance.logEvent(
            application.applicationContext,
            key,
            if (isNotNullOrBlank(userID)) mapOf("playerID" to userID) + properties else properties
        )
    }

    fun userEmail(email: String) {
        appsFlyerInstance.setUserEmails(email)
    }
}
