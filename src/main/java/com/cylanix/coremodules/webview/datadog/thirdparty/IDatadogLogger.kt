/*
 * Contract for enabling a service-named logger and sending prioritized messages; the throwable and
 * attributes are optional.
 */
package com.cylanix.coremodules.webview.datadog.thirdparty

interface IDatadogLogger {
    fun enableLogger(serviceName: String)

    fun log(
        priority: Int,
        message: String,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = emptyMap(),
    )
}
