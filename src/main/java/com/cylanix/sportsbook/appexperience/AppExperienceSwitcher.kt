/*
 * Starts one of two app experiences from a given activity and then finishes that activity. The
 * first path posts an unknown-version event on the bus and opens the web view screen at once. The
 * second path waits for an Amplitude experiments fetch to call back, logs the flag count and
 * elapsed time, and then opens the main screen with region and launch URL extras.
 */
package com.cylanix.sportsbook.appexperience

import android.app.Activity
import android.content.Intent
import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.MainActivity
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.analytics.LogLevel
import com.cylanix.sportsbook.reactnative.analytics.wrappers.SBAmplitude
import com.cylanix.sportsbook.webview.WebViewActivity
import com.cylanix.sportsbook.webview.policies.SportsbookVersionAvailable
import java.util.Calendar

class AppExperienceSwitcher(private val bus: EventBus) {

    fun launchV1(activity: Activity) {
        bus.post(SportsbookVersionAvailable("UNKNOWN_VERSION"))
        Intent(activity, WebViewActivity::class.java).apply {
            // If a web view screen is already in the task, CLEAR_TOP removes the activities above
            // it instead of stacking a second copy.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }.also {
            activity.startActivity(it)
            activity.finish()
        }
    }

    fun launchV2(activity: Activity, region: String, launchUrl: String) {
        // Taken before the fetch, so Duration covers the whole round trip; for example, start 1000
        // and end 1450 log 450 ms.
        val start = Calendar.getInstance().timeInMillis
        SBAmplitude.fetchAmplitudeExperiments(region, "APP_EXPERIENCE") { allFlags, amplitudeEnabled, errorMessage ->
            val end = Calendar.getInstance().timeInMillis
            val result: Map<String, Any> = mapOf(
                "FlagsCount" to allFlags.length(),
                "Duration" to (end - start),
                "AmplitudeEnabled" to amplitudeEnabled,
                "ErrorMessage" to (errorMessage ?: "")
            )

            AppMonitor.instance.logEvent("AmplitudeExperimentsTime", result, HandlingHint.DATADOG, LogLevel.INFO)
            Intent(activity, MainActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK empties the existing task, so the main screen becomes
                // its only activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("region", region)
                putExtra("launchUrl", launchUrl)
            }.also {
                // Navigation runs whether or not errorMessage is set, so a failed fetch still
                // opens the main screen.
                activity.startActivity(it)
                activity.finish()
            }
        }
    }
}
