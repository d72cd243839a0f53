package com.cylanix.libs.amplitudeum

import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin

/**
 * Cookies Plugin to add Device ID and Session Id into network requests
 */
interface ICookiesPlugin: ICoreWebViewPlugin {

    /**
     * Sets the Amplitude device ID. Enables the value to be set after initialization
     */
    fun setDeviceId(deviceId: String)

    /**
     * Sets the Amplitude session ID. Enables the value to be set after initialization
     */
    fun setSessionId(sessionId: String)
}
