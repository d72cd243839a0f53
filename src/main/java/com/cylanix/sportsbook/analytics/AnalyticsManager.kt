/*
 * Central analytics hub that keeps a concurrent map of global properties and sends events and user
 * properties to Datadog, Firebase and Braze providers according to handling hints. initialize must
 * run once to create the providers. Calls made before it, or for providers whose configuration was
 * absent, only store globals or do nothing, since every provider call is null-safe. Events are
 * merged with the global properties whose hints match the target service before sending.
 */
package com.cylanix.sportsbook.analytics

import android.app.Application
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.analytics.config.BrazeConfigurator
import com.cylanix.sportsbook.analytics.config.DataDogConfigurator
import com.cylanix.sportsbook.analytics.providers.BrazeAnalyticsProvider
import com.cylanix.sportsbook.analytics.providers.DataDogAnalyticsProvider
import com.cylanix.sportsbook.analytics.providers.FirebaseAnalyticsProvider
import com.cylanix.sportsbook.analytics.wrappers.IBrazeWrapper
import com.cylanix.sportsbook.analytics.wrappers.IDataDogWrapper
import com.cylanix.sportsbook.analytics.wrappers.IFirebaseWrapper
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBDatadogRum
import java.util.EnumSet
import java.util.concurrent.ConcurrentHashMap

class AnalyticsManager(
  private val brazeWrapper: IBrazeWrapper,
  private val dataDogWrapper: IDataDogWrapper,
  private val firebaseWrapper: IFirebaseWrapper,
  private val datadogRum: SBDatadogRum
) : IAnalyticsManager {
  // The global properties list
  private val globalPropertiesList: ConcurrentHashMap<String, AnalyticPropertyStoreValue> = ConcurrentHashMap()
  // Whether initialize has already run
  private var analyticManagerInitialized: Boolean = false

  /**
   * These stay null until initialize builds them, and remain null when the matching configurator
   * is null or Firebase is disabled.
   */
  private var dataDogProvider: DataDogAnalyticsProvider? = null
  private var brazeProvider: BrazeAnalyticsProvider? = null
  private var firebaseProvider: FirebaseAnalyticsProvider? = null

  override fun initialize(
    application: Application,
    brazeConfigurator: BrazeConfigurator?,
    dataDogConfigurator: DataDogConfigurator?,
    firebaseEnabled: Boolean,
    sharedPrefs: KeyValueStore
  ) {
    // A second call throws rather than rebuilding providers; the flag is a plain var, set only
    // after all providers are created.
    if(analyticManagerInitialized){
      throw(AnalyticManagerException("FD Analytic Manager is already initialised"))
    }
    if(brazeConfigurator != null){
      brazeProvider = BrazeAnalyticsProvider(brazeWrapper,application, brazeConfigurator)
    }
    if(dataDogConfigurator != null){
      dataDogProvider = DataDogAnalyticsProvider(dataDogWrapper,application, dataDogConfigurator, datadogRum, sharedPrefs)
    }
    if(firebaseEnabled){
      firebaseProvider = FirebaseAnalyticsProvider(firebaseWrapper, application)
    }
    analyticManagerInitialized = true
  }

  override fun setGlobalProperty(name: String, value: Any?, hint: HandlingHint) {
    // Wraps the single hint in a one-element EnumSet and delegates.
    setGlobalProperty(name, value, EnumSet.of(hint))
  }

  override fun setGlobalProperty(name: String, value: Any?, hints: EnumSet<HandlingHint>) {
    // Store the global property
    globalPropertiesList[name] = AnalyticPropertyStoreValue(hints, value)

    // Datadog
    if (hints.contains(HandlingHint.DATADOG) || hints.contains(HandlingHint.DIAGNOSTIC)) {
      // Only the user ID and email names reach Datadog; value.toString() turns a null value into
      // the text "null".
      if (name == AnalyticUserProperties.USERID.property) {
        dataDogProvider?.identify(value.toString())
      } else if(name == AnalyticUserProperties.EMAIL.property){
        dataDogProvider?.userEmail(value.toString())
      }
    }

    // Firebase
    if (hints.contains(HandlingHint.FIREBASE) || hints.contains(HandlingHint.DIAGNOSTIC)) {
      // Firebase receives only the user ID; other names are only stored.
      if (name == AnalyticUserProperties.USERID.property) {
        firebaseProvider?.identify(value.toString())
      }
    }

    // Braze
    if (hints.contains(HandlingHint.BRAZE) || hints.contains(HandlingHint.MARKETING)) {
      // For Braze, every name except the user ID becomes a custom user property, so
      // MARKETING-hinted globals such as DistributionMethod go there.
      if (name == AnalyticUserProperties.USERID.property) {
        brazeProvider?.identify(value.toString())
      } else {
        brazeProvider?.userProperty(name, value.toString())
      }
    }
  }

  override fun logEvent(
    name: String,
    data: Map<String, Any>?,
    hint: HandlingHint,
    logLevel: LogLevel
  ) {
    logEvent(name, data, EnumSet.of(hint), logLevel)
  }

  override fun logEvent(
    name: String,
    data: Map<String, Any>?,
    hints: EnumSet<HandlingHint>,
    logLevel: LogLevel
  ) {
    if (hints.contains(HandlingHint.DATADOG) || hints.contains(HandlingHint.DIAGNOSTIC)) {
      // ERROR and INFO map to their own tracking calls; any other level is sent as debug.
      when(logLevel) {
        LogLevel.ERROR -> dataDogProvider?.trackErrorEvent(name, packAllProperties(data, EnumSet.of(HandlingHint.DIAGNOSTIC, HandlingHint.DATADOG)))
        LogLevel.INFO -> dataDogProvider?.trackInfoEvent(name, packAllProperties(data, EnumSet.of(HandlingHint.DIAGNOSTIC, HandlingHint.DATADOG)))
        else -> dataDogProvider?.trackDebugEvent(name, packAllProperties(data, EnumSet.of(HandlingHint.DIAGNOSTIC, HandlingHint.DATADOG)))
      }
    }
    // Unlike the Datadog and Braze checks, this needs the FIREBASE hint itself: DIAGNOSTIC alone
    // does not send to Firebase, though DIAGNOSTIC globals are still merged in.
    if (hints.contains(HandlingHint.FIREBASE)) {
      firebaseProvider?.trackEvent(name, packAllProperties(data, EnumSet.of(HandlingHint.DIAGNOSTIC, HandlingHint.FIREBASE)), 0)
    }
    if (hints.contains(HandlingHint.BRAZE) || hints.contains(HandlingHint.MARKETING)) {
      brazeProvider?.trackEvent(name, packAllProperties(data, EnumSet.of(HandlingHint.MARKETING, HandlingHint.BRAZE)), 0)
    }
  }

  /**
   * Returns null both for unknown names and for names stored with a null value.
   */
  override fun getGlobalProperty(name: String): Any? {
    return globalPropertiesList[name]?.value
  }

  override fun clearGlobalProperty(name: String) {
    globalPropertiesList.remove(name)
    // Removal is sent only to Braze; Datadog and Firebase identities set earlier are left as they
    // were.
    clearUserProperty(name)
  }

  // pack all the properties with global properties
  private fun packAllProperties(moreProps: Map<String, Any>?, hints: EnumSet<HandlingHint>): Map<String, Any?> {
    // Properties to return
    val fullPropertiesList = mutableMapOf<String, Any?>()
    // Set the intial properties that have been passed
    fullPropertiesList.putAll(moreProps ?: mapOf())
    // Get the global properties by the hint sub set of handling values
    hints.forEach { handlingHint ->
      globalPropertiesList.filterValues { it.hints.contains(handlingHint) }.forEach { fullPropertiesList[it.key] = it.value.value }
    }
    // Globals overwrite caller data on equal keys: data {"a" to 1} plus a DATADOG global "a" = 2
    // gives "a" = 2 for Datadog. Caller keys with no matching global pass through unchanged.
    return fullPropertiesList
  }

  private fun clearUserProperty(name: String) {
    brazeProvider?.userPropertyRemove(name)
  }

}
