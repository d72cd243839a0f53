package com.cylanix.libs.amplitudeum

/**
 * Plugin for adding cookies to browser requests. It is also how the device and session ID are set to the WebView
 */
class CookiesPlugin: ICookiesPlugin {
    override val id: String = "cylanix/amplitude/cookies"
    /**
     * Recomputed on every read, so new IDs apply at once; an unset ID gives an empty value.
     */
    override val cookies: Map<String, String>
        get() =  mapOf(
            Pair("amp_device_id", deviceId ?: ""),
            Pair("amp_session_id", sessionId ?: "")
        )

    private var deviceId: String? = null
    private var sessionId: String? = null

    override fun setDeviceId(deviceId: String) {
        this.deviceId = deviceId
    }

    override fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }
}
