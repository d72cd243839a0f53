/*
 * Maps an InterviewEvent onto an InterviewEventResult, copying name, module, screen, payload and
 * timestamp; subScreen is not passed on.
 */
@file:JvmName("InterviewEventKt")

package com.telrofen.welcome_sdk.analytics.data

import com.telrofen.welcome_sdk.results.InterviewEventResult

internal fun InterviewEvent.toInterviewEventResult(): InterviewEventResult {
    return InterviewEventResult(
            eventName = this.eventName,
            moduleName = this.moduleName,
            screenName = this.screenName,
            payload = this.payload,
            eventTimeStamp = this.eventTimeStamp
    )
}
