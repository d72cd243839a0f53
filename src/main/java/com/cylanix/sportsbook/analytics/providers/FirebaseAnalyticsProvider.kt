package com.cylanix.sportsbook.analytics.providers

import android.app.Application
import android.os.Bundle
import com.cylanix.sportsbook.analytics.wrappers.IFirebaseWrapper
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

class FirebaseAnalyticsProvider(firebaseWrapper: IFirebaseWrapper, application: Application) {

  private val firebase: FirebaseAnalytics = firebaseWrapper.getInstance(application)

  fun identify(userID: String) {
    firebase.setUserId(userID)
  }

  /**
   * logLevel is ignored. Every value is stored as its string form, so 3 becomes "3" and null
   * becomes "null".
   */
  fun trackEvent(key: String, properties: Map<String, Any?>, logLevel: Int) {
    val bundle =
        Bundle().apply {
          properties.forEach { (paramKey, paramValue) -> putString(paramKey, "$paramValue") }
        }

    // Name example: "Login Success" becomes "debug_login_success". The 40-character cap applies
    // after the prefix, so only 34 characters of the name itself are kept.
    firebase.logEvent(key.makeDebugKey(), bundle)
  }

  /**
   * Lowercases the event name, replaces spaces with underscores and prefixes it with debug_.
   */
  private fun String.makeDebugKey() =
      ("debug_" +
          this
              .lowercase(Locale.getDefault())
              .replace(" ", "_"))
          .take(
              40,
          ) // retain only the first 40 characters of the prefixed event name

  companion object {
  }
}
