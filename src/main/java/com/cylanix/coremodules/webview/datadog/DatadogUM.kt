/*
 * Sets up the Datadog SDK and routes log calls through an events logger. Construction runs
 * initialize, which reads the context from the core config and initializes the SDK once. It then
 * hands the wrapper to the events logger as its sink and enables it under the service name. The
 * shared instance is created lazily with a main-thread coroutine scope.
 */
package com.cylanix.coremodules.webview.datadog

import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.datadog.config.DatadogConfig
import com.cylanix.coremodules.webview.datadog.thirdparty.DatadogWrapper
import com.cylanix.coremodules.webview.datadog.thirdparty.IDatadogWrapper
import com.cylanix.coremodules.webview.datadog.utils.LogLevel
import com.cylanix.coremodules.webview.datadog.utils.LogLevelConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class DatadogUM(
    private val coreIoC: ICoreIoC,
    private val dataDogWrapper: IDatadogWrapper,
    private val eventsLogger: IEventsLogger,
) {
    init {
        initialize()
    }

    private fun getEnvironment() = ENVIRONMENT

    private fun setupLogger(datadogConfig: DatadogConfig) {
        eventsLogger.setLogger(dataDogWrapper)
        dataDogWrapper.enableLogger(datadogConfig.serviceName)
    }

    fun initialize() {
        // Without a resolved context, setup stops here and the events logger never receives a
        // sink, so later log calls are dropped.
        val context = coreIoC.resolve(ICoreConfig::class.java)?.context ?: return
        val datadogConfig = DatadogConfig(
            context,
            DATADOG_CLIENT_TOKEN,
            getEnvironment(),
            "corewebview-android",
        )

        // The SDK is initialized before the logger is attached. A repeat call skips SDK setup but
        // still reattaches and re-enables the logger.
        this.initialize(datadogConfig)
        this.setupLogger(datadogConfig)
    }

    fun log(message: String, level: LogLevel, attributes: Map<String, Any>) {
        eventsLogger.log(message, level, attributes)
    }

    private fun initialize(datadogConfig: DatadogConfig) {
        // Check if SDK is already initialized.
        if (dataDogWrapper.isInitialized()) {
            return
        }
        dataDogWrapper.initialize(datadogConfig)
    }

    companion object {

        private const val ENVIRONMENT = "production"

        private const val DATADOG_CLIENT_TOKEN = "<DATADOG_CLIENT_TOKEN>"

        val instance by lazy {
            DatadogUM(
                coreIoC = CoreIoC.instance,
                dataDogWrapper = DatadogWrapper(),
                eventsLogger = EventsLogger(
                    coroutineScope = CoroutineScope(Dispatchers.Main),
                    coreIoC = CoreIoC.instance,
                    logLevelConverter = LogLevelConverter()
                )
            )
        }
    }
}
