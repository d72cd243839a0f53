/*
 * Sends log messages to a Datadog logger asynchronously, wrapping caller attributes together with
 * core config attributes under one key. Until setLogger is called, log does nothing.
 */
package com.cylanix.coremodules.webview.datadog

import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.datadog.thirdparty.IDatadogLogger
import com.cylanix.coremodules.webview.datadog.utils.ILogLevelConverter
import com.cylanix.coremodules.webview.datadog.utils.LogLevel
import com.cylanix.coremodules.webview.utils.toDatadogAttributes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EventsLogger(
    private val coroutineScope: CoroutineScope,
    private val coreIoC: ICoreIoC,
    private val logLevelConverter: ILogLevelConverter
) : IEventsLogger {

    private var logger: IDatadogLogger? = null

    /**
     * Caller attributes overwrite core attributes with the same key: core {a=1} and argument {a=2,
     * b=3} give {coreWebView={a=2, b=3}}. A missing core config contributes nothing.
     */
    private fun buildAttributes(attributes: Map<String, Any>): Map<String, Any?> {
        val coreAttributes = coreIoC
            .resolve(ICoreConfig::class.java)
            ?.config
            ?.toDatadogAttributes()
            .orEmpty()
            .toMutableMap()

        // Merging Core properties with attributes from argument
        coreAttributes.putAll(attributes)

        // Nesting attributes in a "coreWebView" section
        return mapOf("coreWebView" to coreAttributes)
    }

    override fun log(message: String, level: LogLevel, attributes: Map<String, Any>) {
        // The logger is captured when log is called, and the message is dropped if none is set.
        logger?.let {
            coroutineScope.launch {
                // Attributes are built inside the coroutine, so core config values are read when
                // it runs, not when log is called.
                val attributesWithCoreConfig = buildAttributes(attributes)
                it.log(
                    priority = logLevelConverter.toDatadogLogLevel(level),
                    message = message,
                    attributes = attributesWithCoreConfig,
                )
            }
        }
    }

    override fun setLogger(logger: IDatadogLogger) {
        this.logger = logger
    }
}
