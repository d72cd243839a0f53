/*
 * Error-level log events, one for each failure point in the geolocation flow. They cover API calls
 * for IP, license, geopacket and solution parameters, calls to and replies from VelveTec, and
 * experiment startup. Each constant carries a readable event name and defaults to the ERROR log
 * level.
 */
package com.cylanix.libs.geolocationsdk.logging

enum class ErrorEvent(
    override val eventName: String,
    override val logLevel: LogLevel = LogLevel.ERROR
): ILogEvent {
    DECRYPT_GEOPACKET(eventName = "SDK failed to retrieve decrypted geopacket via API"),
    VELVETEC_BLANK_TOKEN(eventName = "VelveTec returned blank token to SDK"),
    VELVETEC_CLIENT_EXCEPTION(eventName = "SDK failed to call VelveTec"),
    VELVETEC_RESPONSE(eventName = "VelveTec failed to return geotoken to SDK"),
    RETRIEVE_IP(eventName = "SDK failed to retrieve IP address via API"),
    RETRIEVE_LICENSE(eventName = "SDK failed to retrieve license via API"),
    RETRIEVE_UPDATED_SOLUTION_PARAMETERS(eventName = "SDK failed to retrieve updated solution parameters via API"),
    RETRIEVE_SOLUTION_PARAMETERS(eventName = "SDK failed to retrieve solution parameters via API"),
    AMPLITUDE_READ_EXCEPTION(eventName = "Amplitude experiment failed to start"),
    INVALID_SOLUTION_PARAMETERS(eventName = "SDK received invalid solution parameters via API")
}
