/*
 * Process-wide access point to one AnalyticsManager built with the concrete Braze, Datadog and
 * Firebase wrappers.
 */
package com.cylanix.sportsbook.analytics

import com.cylanix.sportsbook.analytics.wrappers.BrazeWrapper
import com.cylanix.sportsbook.analytics.wrappers.DataDogWrapper
import com.cylanix.sportsbook.analytics.wrappers.FirebaseWrapper
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBDatadogRum

object AppMonitor {

  /**
   * Created on first access of instance; Kotlin's default lazy is synchronized, so concurrent
   * first calls still build one manager.
   */
  private val lazyInstance: IAnalyticsManager by lazy {
    AnalyticsManager(
      brazeWrapper = BrazeWrapper(),
      dataDogWrapper = DataDogWrapper(),
      firebaseWrapper = FirebaseWrapper(),
      datadogRum = SBDatadogRum.getInstance()
    )
  }

  val instance: IAnalyticsManager
    get() = lazyInstance
}
