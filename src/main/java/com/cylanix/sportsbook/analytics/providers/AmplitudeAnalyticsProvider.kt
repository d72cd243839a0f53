/*
 * Wraps the supplied client and forwards identify, event and user-property calls to it, turning
 * maps into JSONObject. The init block first calls the client with the application and the
 * configured key. It then makes up to two further calls, each only when its configurator flag is
 * true.
 */
package com.cylanix.sportsbook.analytics.providers

import android.app.Application
import com.amplitude.api.c
import com.cylanix.sportsbook.analytics.IAnalyticsProviderUserProperty
import com.cylanix.sportsbook.analytics.config.AmplitudeConfigurator
import org.json.JSONObject

class AmplitudeAnalyticsProvider(
    private var amplitude: c,
    application: Application,
    config: AmplitudeConfigurator
) : IAnalyticsProviderUserProperty {

    private var amplitudeIdentifyProvider = AmplitudeIdentifyProvider()

    init {
        amplitude.a(application, config.amplitudeKey)
        if (config.disableLocationListening()) amplitude.a()
        if (config.enableForegroundTracking()) amplitude.a(application)
    }

    fun identify(userID: String) {
        amplitude.b(userID)
    }

    fun trackEvent(key: String, properties: Map<String, Any?>) {
        amplitude.a(key, JSONObject(properties))
    }

    fun userProperty(key: String, value: String) {
        // The single pair becomes a one-entry JSON object, for example key "tier" and value "gold"
        // give {"tier":"gold"}.
        amplitude.a(JSONObject(mapOf(key to value)))
    }

    fun userPropertyRemove(key: String) {
        // A new object comes from the identify provider for every removal, so no state carries
        // between removals.
        amplitude.a(amplitudeIdentifyProvider.newIdentifyObject().a(key))
    }
}
