/*
 * Starts a named Datadog SDK instance from a DatadogConfig and sends log messages through a Logger
 * bound to that instance. Call initialize first, because it stores the SdkCore that
 * Datadog.initialize returns. enableLogger then uses that core to turn on the Logs feature and
 * build the logger, and log forwards each message to it. Both fields start null, so calls made
 * before these steps are silently dropped.
 */
package com.cylanix.coremodules.webview.datadog.thirdparty

import android.content.Context
import com.datadog.android.api.SdkCore
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.cylanix.coremodules.webview.datadog.config.DatadogConfig

class DatadogWrapper(
    private val dataDogInstance: Datadog = Datadog,
    private val logsInstance: Logs = Logs,
) : IDatadogWrapper {
    /**
     * Stays null until enableLogger runs after a successful initialize; while it is null, log does
     * nothing.
     */
    private var logger: Logger? = null
    private var sdkCore: SdkCore? = null

    private fun buildLogger(serviceName: String, sdkCore: SdkCore) {
        Logs.enable(LogsConfiguration.Builder().build(), sdkCore)
        logger =
            Logger.Builder(sdkCore)
                .setLogcatLogsEnabled(true)
                .setService(serviceName)
                .build()
    }

    /**
     * Copies the token, environment and service from the config and turns crash reporting off.
     */
    private fun datadogConfigConverter(datadogConfig: DatadogConfig): Configuration =
        Configuration
            .Builder(
                clientToken = datadogConfig.clientToken,
                env = datadogConfig.environment,
                service = datadogConfig.serviceName,
            )
            .apply { setCrashReportsEnabled(false) }
            .build()

    /**
     * Tracking consent is granted at startup.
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
        // Does nothing if initialize has not run or returned a null core.
        sdkCore?.let { buildLogger(serviceName, it) }
    }

    /**
     * Queries the SDK by instance key rather than the stored sdkCore.
     */
    override fun isInitialized(): Boolean = Datadog.isInitialized(DATADOG_INSTANCE_KEY)

    override fun log(
        priority: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
    ) {
        logger?.log(priority, message, throwable, attributes)
    }

    private fun initialize(
        instanceName: String,
        context: Context,
        configuration: Configuration,
        trackingConsent: TrackingConsent,
    ): SdkCore? = Datadog.initialize(instanceName, context, configuration, trackingConsent)

    companion object {
        // initialize and isInitialized must use this same instance name.
        private const val DATADOG_INSTANCE_KEY = "DatadogUMInstanceKey"
    }
}
