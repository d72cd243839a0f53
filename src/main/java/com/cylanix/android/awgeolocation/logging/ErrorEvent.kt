package com.cylanix.android.awgeolocation.logging

/**
 * Failures calling the API or VelveTec, logged at ERROR, so LogHandler sends no verbose flag.
 */
enum class ErrorEvent(
    override val eventName: String,
    override val logLevel: LogLevel = LogLevel.ERROR
) : ILogEvent {
    DECRYPT_GEOPACKET("SDK failed to retrieve decrypted geopacket via API"),
    VELVETEC_BLANK_TOKEN("VelveTec returned blank token to SDK"),
    VELVETEC_CLIENT_EXCEPTION("SDK failed to call VelveTec"),
    VELVETEC_RESPONSE("VelveTec failed to return geotoken to SDK"),
    RETRIEVE_IP("SDK failed to retrieve IP address via API"),
    RETRIEVE_LICENSE("SDK failed to retrieve license via API"),
    STORE_JWT("SDK failed to store JWT via API"),
}
