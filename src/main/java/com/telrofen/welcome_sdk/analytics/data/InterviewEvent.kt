/*
 * Holds one analytics event; @JvmOverloads gives Java callers overloads with trailing defaults,
 * and an omitted timestamp takes the current time.
 */
package com.telrofen.welcome_sdk.analytics.data

internal data class InterviewEvent @JvmOverloads constructor(
        val eventName: String,
        val moduleName: String? = null,
        val screenName: String? = null,
        val payload: Map<String, Any>? = null,
        val eventTimeStamp: Long? = System.currentTimeMillis(),
        val subScreen: String? = null
)
