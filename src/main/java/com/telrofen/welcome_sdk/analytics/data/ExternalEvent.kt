/*
 * Pairs an Event with an optional key-value payload map.
 */
package com.telrofen.welcome_sdk.analytics.data

import com.telrofen.welcome_sdk.data.Event

import java.util.HashMap

internal data class ExternalEvent(
        val event: Event,
        val data: HashMap<String, Any>?
)
