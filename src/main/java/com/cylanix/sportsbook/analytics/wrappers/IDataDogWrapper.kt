/*
 * Contract for Datadog setup, a setup check, logging with attributes and user identity.
 * setUserInfo defaults every field to null, so callers may pass only some fields.
 */
package com.cylanix.sportsbook.analytics.wrappers

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent

interface IDataDogWrapper {
    fun initialize(context: Context, config: Configuration, trackingConsent: TrackingConsent)
    fun isInitialized(): Boolean
    fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>)
    fun setUserInfo(id: String? = null, name: String? = null, email: String? = null)
}
