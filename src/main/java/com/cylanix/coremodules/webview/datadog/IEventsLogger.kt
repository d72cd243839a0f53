/*
 * Contract for logging with attributes to a Datadog logger that is supplied later through
 * setLogger.
 */
package com.cylanix.coremodules.webview.datadog

import com.cylanix.coremodules.webview.datadog.thirdparty.IDatadogLogger
import com.cylanix.coremodules.webview.datadog.utils.LogLevel

internal interface IEventsLogger {
    fun log(message: String, level: LogLevel, attributes: Map<String, Any>)
    fun setLogger(logger: IDatadogLogger)
}
