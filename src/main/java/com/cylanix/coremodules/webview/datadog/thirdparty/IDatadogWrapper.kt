package com.cylanix.coremodules.webview.datadog.thirdparty

/**
 * Wraps the Datadog SDK behind the initializer and logger interfaces.
 */
interface IDatadogWrapper : IDatadogInitializer, IDatadogLogger
