/*
 * Starts the Datadog SDK when the provider is constructed, then sends user details and log-style
 * events through IDataDogWrapper. The constructor builds a Configuration from DataDogConfigurator
 * and initializes the wrapper with consent granted. It then starts RUM through SBDatadogRum, using
 * the same configurator and the KeyValueStore. The debug, error and info helpers only choose an
 * android.util.Log priority for trackEvent, which drops the event unless the wrapper reports it is
 * initialized.
 */
package com.cylanix.sportsbook.analytics.providers

import android.app.Application
import android.util.Log
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.analytics.config.DataDogConfigurator
import com.cylanix.sportsbook.analytics.wrappers.IDataDogWrapper
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBDatadogRum

class DataDogAnalyticsProvider(
    private val dataDogWrapper: IDataDogWrapper,
    application: Application,
    dataDogConf: DataDogConfigurator,
    datadogRum: SBDatadogRum,
    sharedPrefs: KeyValueStore,
) {

  init {
    val dataDogConfig =
        Configuration
            .Builder(
                dataDogConf.clientToken,
                dataDogConf.environment,
                "selfInternal",
                dataDogConf.serviceName,
            )
    dataDogConfig.setCrashReportsEnabled(true)
    dataDogConfig.useSite(DatadogSite.US1)
    Datadog.setVerbosity(4)
    // With this set to false, debuggable builds do not switch Datadog into its developer mode.
    dataDogConfig.setUseDeveloperModeWhenDebuggable(false)

    dataDogWrapper.initialize(application,
        dataDogConfig.build(),
        trackingConsent = TrackingConsent.GRANTED,)

    // RUM setup comes after initialize so that it registers against an SDK that is already set up.
    registerRum(datadogRum = datadogRum, dataDogConf = dataDogConf, sharedPrefs = sharedPrefs)
  }

  private fun registerRum(datadogRum: SBDatadogRum, dataDogConf: DataDogConfigurator, sharedPrefs: KeyValueStore) {
    datadogRum.initialise(dataDogConf, sharedPrefs)
  }

  fun identify(userID: String) {
    dataDogWrapper.setUserInfo(userID)
  }

  fun userEmail(email: String) {
    dataDogWrapper.setUserInfo(email = email)
  }

  fun trackDebugEvent(key: String, properties: Map<String, Any?>) {
    return trackEvent(
        key = key,
        properties = properties,
        logLevel = Log.DEBUG
    )
  }

  fun trackErrorEvent(key: String, properties: Map<String, Any?>) {
    return trackEvent(
        key = key,
        properties = properties,
        logLevel = Log.ERROR
    )
  }

  fun trackInfoEvent(key: String, properties: Map<String, Any?>) {
    return trackEvent(
        key = key,
        properties = properties,
        logLevel = Log.INFO
    )
  }

  fun trackEvent(key: String, properties: Map<String, Any?>, logLevel: Int) {
    if (dataDogWrapper.isInitialized()) {
      // The event key becomes the log message and the properties become its attributes, with no
      // throwable attached.
      dataDogWrapper.log(
          priority = logLevel,
          message = key,
          throwable = null,
          attributes = properties
      )
    }
  }
}
