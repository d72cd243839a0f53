/*
 * Sends a time-on-site analytics event when the feature flag is on, at most once per minute.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.utils.Clock

internal class TimeOnSiteUseCase(
    private val analyticsUseCase: AnalyticsUseCase,
    private val isFeatureFlagOn: Boolean = false,
) : ITimeOnSiteUseCase {

    private var timeStamp: Long? = null
    private val throttleTime = 60 * 1000L // 1 min to millis

    override fun timeOnSiteEvent() {
        if (!isFeatureFlagOn) return
        val lastEvent = timeStamp
        if (lastEvent == null) {
            logEvent()
            return
        }
        // If the last event was at 100000 ms, a call at 160000 is skipped because 100000 is not
        // greater than 100000, and a call at 160001 logs.
        if (Clock.instance.now.timeInMillis - throttleTime > lastEvent) logEvent()
    }

    private fun logEvent() {
        analyticsUseCase.timeOnSiteEvent()
        timeStamp = Clock.instance.now.timeInMillis
    }
}
