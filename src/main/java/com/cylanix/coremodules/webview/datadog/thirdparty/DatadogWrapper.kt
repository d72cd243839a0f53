package com.cylanix.coremodules.webview.datadog.thirdparty

import V1.a_2
import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logger
import com.datadog.android.log.b_2
import com.datadog.android.privacy.TrackingConsent
import com.cylanix.coremodules.webview.datadog.config.DatadogConfig

/**
 * The logger stays null until initialize and then enableLogger have both run, and log does nothing
 * before that.
 */
class DatadogWrapper(
    private val dataDogInstance: Datadog = Datadog,
    private val logsInstance: com.datadog.android.log.a_2 = com.datadog.android.log.a_2,
) : IDatadogWrapper {
    private var logger: Logger? = null
    private var sdkCore: a_2? = null

    private fun buildLogger(serviceName: String, sdkCore: a_2) {
        com.datadog.android.log.a_2.a(b_2.a_2().a(), sdkCore)
        logger =
            Logger.Builder(sdkCore)
                .h(true)
                .i(serviceName)
                .a()
    }

    private fun datadogConfigConverter(datadogConfig: DatadogConfig): Configuration =
        Configuration
            .a_2(
                clientToken = datadogConfig.clientToken,
                env = datadogConfig.environment,
                serviceName = datadogConfig.serviceName,
            )
            .apply { e(false) }
            .a()

    /**
     * Tracking consent is always GRANTED. A repeated call replaces the stored SDK core.
     */
    override fun initialize(datadogConfig: DatadogConfig) {
        sdkCore =
            initialize(
                DATADOG_INSTANCE_KEY,
                datadogConfig.context,
                datadogConfigConverter(datadogConfig),
                TrackingConsent.GRANTED,
            )
    }

    override fun enableLogger(serviceName: String) {
        // This does nothing if initialize has not run or returned null.
        sdkCore?.let { buildLogger(serviceName, it) }
    }

    /**
     * This checks the same named instance key that initialize registers, not a default instance.
     */
    override fun isInitialized(): Boolean = Datadog.k(DATADOG_INSTANCE_KEY)

    override fun log(
        priority: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
    ) {
        logger?.l(priority, message, throwable, attributes)
    }

    private fun initialize(
        instanceName: String,
        context: Context,
        configuration: Configuration,
        trackingConsent: TrackingConsent,
    ): a_2? = Datadog.j(instanceName, context, configuration, trackingConsent)

    companion object {
        private const val DATADOG_INSTANCE_KEY = "DatadogUMInstanceKey"
    }
}
