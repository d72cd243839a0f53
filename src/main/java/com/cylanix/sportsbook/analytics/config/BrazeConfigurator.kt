package com.cylanix.sportsbook.analytics.config

/**
 * Allows configuring Braze.
 *
 * @property brazeKey The available <key> value found on your Braze dashboard.
 * @property isFirebaseCloudMessagingRegistrationEnabled Whether Braze should register with
 * Firebase for push messages or not
 * @property firebaseCloudMessagingSenderIdKey The available <key> value of your Google Firebase
 * app, taken from the Firebase console: Settings > Project Settings > Cloud Messaging Tab > Sender
 * ID.
 * @property handlePushDeepLinksAutomatically Whether to automatically handle deeplinks sent
 * through push messaging.
 * @property defaultNotificationAccentColor Braze notification accent color, used for coloring your
 * push message's accents.
 * @property largeNotificationIconName The resource name of the large version of your Braze
 * notification icon.
 * @property smallNotificationIconName The resource name of the small version of your Braze
 * notification icon.
 * @property logLevel Sets your desired log level
 */
class BrazeConfigurator private constructor(
    val brazeKey: String,
    val isFirebaseCloudMessagingRegistrationEnabled: Boolean,
    val firebaseCloudMessagingSenderIdKey: String?,
    val handlePushDeepLinksAutomatically: Boolean,
    val defaultNotificationAccentColor: Int?,
    val largeNotificationIconName: String?,
    val smallNotificationIconName: String?,
    val logLevel: Int?
) {
    /**
     * Only brazeKey is required. Every other option defaults to false or null unless it is passed
     * here or set below.
     */
    class Builder(
        private var brazeKey: String,
        private var isFirebaseCloudMessagingRegistrationEnabled: Boolean = false,
        private var firebaseCloudMessagingSenderIdKey: String? = null,
        private var handlePushDeepLinksAutomatically: Boolean = false,
        private var defaultNotificationAccentColor: Int? = null,
        private var largeNotificationIconName: String? = null,
        private var smallNotificationIconName: String? = null,
        private var logLevel: Int? = null
    ) {
        /**
         * Can only switch the flag on. To keep it off, don't call this or pass false to the
         * constructor.
         */
        fun setIsFirebaseCloudMessagingRegistrationEnabled() =
            apply { isFirebaseCloudMessagingRegistrationEnabled = true }

        /**
         * Stored whether or not Firebase Cloud Messaging registration is enabled. Nothing here
         * links the two.
         */
        fun setFirebaseCloudMessagingSenderIdKey(key: String) =
            apply { firebaseCloudMessagingSenderIdKey = key }

        @Suppress("unused")
        fun setHandlePushDeepLinksAutomatically() =
            apply { handlePushDeepLinksAutomatically = true }

        fun setDefaultNotificationAccentColor(defaultNotificationAccentColor: Int) =
            apply { this.defaultNotificationAccentColor = defaultNotificationAccentColor }

        /**
         * Takes a resource name, not a resource ID. It is stored without lookup or validation.
         */
        fun setLargeNotificationIcon(largeNotificationIconName: String) =
            apply { this.largeNotificationIconName = largeNotificationIconName }

        fun setSmallNotificationIcon(smallNotificationIconName: String) =
            apply { this.smallNotificationIconName = smallNotificationIconName }

        /**
         * A raw Int, not the LogLevel enum. It is passed through unchanged.
         */
        fun setLogLevel(logLevel: Int) =
            apply { this.logLevel = logLevel }

        /**
         * Each call copies the current values into a new immutable configurator. Later setter
         * calls don't change configurators built earlier.
         */
        fun build(): BrazeConfigurator {
            return BrazeConfigurator(
                brazeKey,
                isFirebaseCloudMessagingRegistrationEnabled,
                firebaseCloudMessagingSenderIdKey,
                handlePushDeepLinksAutomatically,
                defaultNotificationAccentColor,
                largeNotificationIconName,
                smallNotificationIconName,
                logLevel
            )
        }
    }
}
