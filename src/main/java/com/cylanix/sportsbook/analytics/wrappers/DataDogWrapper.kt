/*
 * Puts the Datadog SDK behind IDataDogWrapper. initialize sets up the SDK and then enables logs
 * and tracing. log sends messages through a single logger, which is built on the first log call
 * rather than at construction. setUserInfo and isInitialized go straight to the static Datadog
 * calls.
 */
package com.cylanix.sportsbook.analytics.wrappers

import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration

class DataDogWrapper : IDataDogWrapper {
    private val logger: Logger by lazy { createLogger() }

    private fun createLogger(): Logger = Logger.Builder().build()

    /**
     * The registrations below always follow Datadog.initialize in this order, and calling initialize again
     * repeats every step.
     */
    override fun initialize(context: Context, config: Configuration, trackingConsent: TrackingConsent) {
        Datadog.initialize(context, config, trackingConsent)

        Logs.enable(LogsConfiguration.Builder().build())
        val traceBuilder = TraceConfiguration.Builder()
        traceBuilder.setNetworkInfoEnabled(true)
        Trace.enable(traceBuilder.build())
    }

    override fun isInitialized(): Boolean = Datadog.isInitialized()

    override fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        logger.log(priority, message, throwable, attributes)
    }

    override fun setUserInfo(id: String?, name: String?, email: String?) {
        // A null id is sent as the empty string, while a null name or email is passed through as
        // null.
        Datadog.setUserInfo(id.orEmpty(), name, email)
    }
}
