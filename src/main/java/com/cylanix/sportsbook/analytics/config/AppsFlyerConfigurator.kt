/*
 * Holds AppsFlyer start-up settings, assembled through Builder. The builder takes the key up front
 * and leaves location collection and uninstall tracking off until their methods are called. Each
 * method returns the same builder so calls can be chained.
 */
package com.cylanix.sportsbook.analytics.config

class AppsFlyerConfigurator private constructor(
    val appsFlyerKey: String,
    val enableLocationCollection: Boolean,
    val enableUninstallTracking: Boolean,
    val gcmSenderId: String?
) {
    class Builder(private val appsFlyerKey: String) {
        private var enableLocationCollection: Boolean = false
        private var enableUninstallTracking: Boolean = false
        private var gcmSenderId: String? = null

        fun build(): AppsFlyerConfigurator = AppsFlyerConfigurator(
            appsFlyerKey = appsFlyerKey,
            enableLocationCollection = enableLocationCollection,
            enableUninstallTracking = enableUninstallTracking,
            gcmSenderId = gcmSenderId
        )

        fun enableLocationCollection(): Builder {
            enableLocationCollection = true
            return this
        }

        /**
         * The sender id and the flag are set together, so tracking is only enabled with a non-null
         * sender id.
         */
        fun enableUninstallTracking(gcmSenderId: String): Builder {
            this.gcmSenderId = gcmSenderId
            enableUninstallTracking = true
            return this
        }
    }
}
