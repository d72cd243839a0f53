package com.cylanix.sportsbook.analytics.wrappers

import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logger
import com.datadog.android.log.a_2
import com.datadog.android.log.b_2
import com.datadog.android.privacy.TrackingConsent

class DataDogWrapper : IDataDogWrapper {
    /**
     * Built lazily on the first log call, not at construction.
     */
    private val logger: Logger by lazy { createLogger() }

    private fun createLogger(): Logger = Logger.Builder().a()

    /**
     * The registrations below always follow Datadog.i in this order, and calling initialize again
     * repeats every step.
     */
    override fun initialize(context: Context, config: Configuration, trackingConsent: TrackingConsent) {
        Datadog.i(context, config, trackingConsent)

        a_2.b(b_2.a_2().a())
        val traceBuilder = com.datadog.android.trace.b_2.a_2()
        traceBuilder.b(true)
        com.datadog.android.trace.a_2.b(traceBuilder.a())
    }

    override fun isInitialized(): Boolean = Datadog.l()

    /**
     * Attributes are passed through unchanged and may hold null values.
     */
    override fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        logger.l(priority, message, throwable, attributes)
    }

    override fun setUserInfo(id: String?, name: String?, email: String?) {
        Datadog.r(id, name, email)
    }
}
