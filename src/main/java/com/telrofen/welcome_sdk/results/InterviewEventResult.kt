package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** One interview event as the SDK hands it to the app's listener. */
@Keep
data class InterviewEventResult(
    val eventName: String,
    val moduleName: String? = null,
    val screenName: String? = null,
    val payload: Map<String, Any>? = null,
    val eventTimeStamp: Long? = null
)
