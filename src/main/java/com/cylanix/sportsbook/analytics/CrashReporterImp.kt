/*
 * Adapts the CrashReporter interface to Firebase Crashlytics.
 */
package com.cylanix.sportsbook.analytics

import com.cylanix.crash.CrashReporter
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashReporterImp(private val crashlytics: FirebaseCrashlytics) : CrashReporter {
  /**
   * The key is ignored; only the message is written to the Crashlytics log.
   */
  override fun log(key: String, message: String) {
    crashlytics.log(message)
  }

  override fun logNonFatalException(e: Exception) {
    try {
      // A null message is logged as an empty string; any failure while logging or recording is
      // swallowed.
      crashlytics.log(e.message ?: "")
      crashlytics.recordException(e)
    } catch (err: Exception) {
      // ignored
    }
  }

  override fun setProperty(key: String, value: String) {
    crashlytics.setCustomKey(key, value)
  }

  override fun setUserId(userId: String) {
    crashlytics.setUserId(userId)
  }
}
