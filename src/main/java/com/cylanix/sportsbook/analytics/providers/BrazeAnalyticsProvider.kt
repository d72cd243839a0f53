/*
 * Sets up the Braze SDK once, when the provider is constructed, and then forwards user identity
 * and custom attributes to it. The constructor turns BrazeConfigurator values into a BrazeConfig
 * and passes it to the wrapper's configure. Only after that does it ask the wrapper for the Braze
 * instance kept in the braze field, so configure must come before getInstance. Every later call
 * goes through that stored instance.
 */
package com.cylanix.sportsbook.analytics.providers

import android.app.Application
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import com.cylanix.sportsbook.analytics.config.BrazeConfigurator
import com.cylanix.sportsbook.analytics.wrappers.IBrazeWrapper

class BrazeAnalyticsProvider(brazeWrapper: IBrazeWrapper, application: Application, brazeConfig: BrazeConfigurator) {

  private val braze: Braze

  init {
    val builder =
        BrazeConfig
            .Builder()
            .setApiKey(brazeConfig.brazeKey)
            .setIsFirebaseCloudMessagingRegistrationEnabled(brazeConfig.isFirebaseCloudMessagingRegistrationEnabled)
            .setHandlePushDeepLinksAutomatically(brazeConfig.handlePushDeepLinksAutomatically)

    // Optional settings are only applied when configured
    brazeConfig.firebaseCloudMessagingSenderIdKey?.let { builder.setFirebaseCloudMessagingSenderIdKey(it) }
    // The accent colour and the log level are converted with toInt(), because the builder and
    // BrazeLogger both take an Int.
    brazeConfig.defaultNotificationAccentColor?.let {
      builder.setDefaultNotificationAccentColor(
          it.toInt()
      )
    }
    brazeConfig.largeNotificationIconName?.let { builder.setLargeNotificationIcon(it) }
    brazeConfig.smallNotificationIconName?.let { builder.setSmallNotificationIcon(it) }

    brazeConfig.logLevel?.let {
      // This sets the Braze logger level for the whole process, not only for this configuration.
      BrazeLogger.logLevel = it.toInt()
    }

    brazeWrapper.configure(application, brazeConfig = builder.build())

    braze = brazeWrapper.getInstance(application)

    val brazeIAMActivityLifecycleCallbackListener = BrazeActivityLifecycleCallbackListener()
    // Registering the listener on the application lets Braze observe every activity's lifecycle
    // without each activity reporting it.
    application.registerActivityLifecycleCallbacks(brazeIAMActivityLifecycleCallbackListener)
  }

  fun identify(userID: String) {
    braze.changeUser(userID)
  }

  fun userProperty(
      key: String,
      value: String,
  ) {
    // Attribute calls here and in userPropertyRemove do nothing while there is no current user.
    braze.currentUser?.setCustomUserAttribute(key, value)
  }

  fun userPropertyRemove(key: String) {
    braze.currentUser?.unsetCustomUserAttribute(key)
  }

  fun trackEvent(key: String, properties: Map<String, Any?>, logLevel: Int) {
  }
}
