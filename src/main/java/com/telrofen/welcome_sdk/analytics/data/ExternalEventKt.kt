/*
 * Builds an InterviewEvent from an ExternalEvent, reading screen name and timestamp from the
 * payload by EventValues keys; a missing map or key passes null rather than the current-time
 * default.
 */
@file:JvmName("ExternalEventKt")

package com.telrofen.welcome_sdk.analytics.data

import com.telrofen.welcome_sdk.data.EventValues

internal fun ExternalEvent.toInterviewEvent(): InterviewEvent {
    val screenName = this.data?.get(EventValues.SCREEN_NAME.value) as String?
    val timeStamp = this.data?.get(EventValues.TIMESTAMP.value) as Long?

    return InterviewEvent(
            eventName = this.event.value,
            screenName = screenName,
            payload = this.data,
            eventTimeStamp = timeStamp
    )
}
