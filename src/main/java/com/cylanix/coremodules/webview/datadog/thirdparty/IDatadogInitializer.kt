/*
 * Contract for starting Datadog from a DatadogConfig and checking whether it started.
 */
package com.cylanix.coremodules.webview.datadog.thirdparty

import com.cylanix.coremodules.webview.datadog.config.DatadogConfig

interface IDatadogInitializer {
    fun initialize(datadogConfig: DatadogConfig)

    fun isInitialized(): Boolean
}
