/*
 * Defines how geolocation outcomes reach the host: a pass or rejection carrying a JWT, a failure
 * or in-progress notice, and logging hooks.
 */
package com.cylanix.android.awgeolocation

import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.callbackdata.GeolocationRejection
import com.cylanix.android.awgeolocation.logging.LogLevel
import com.cylanix.android.awgeolocation.logging.LoggerConfig

interface IAWGeolocationCallback {
    fun geolocationPassed(
       region: String,
        jwt: String,
        comment : String
    )

    /**
     * The empty default body means implementers need not override this one-argument form.
     */
    @Deprecated("Deprecated in 1.1.0", ReplaceWith("geolocationPassed(region: String, jwt: String)"))
    fun geolocationPassed(
        region: String
    ){}

    fun geolocationRejected(
        region: String,
        jwt: String,
        rejection: GeolocationRejection
    )

    fun locationFailure(
        region: String?,
        product: String?,
        error: GeolocationError
    )

    fun locationInProgress(
        region: String?,
        product: String?
    )

    fun logEvent(message: String, logLevel: LogLevel, parms: Map<String, Any> = emptyMap())
    /**
     * Has an empty default body, unlike the message-and-level overload above, so overriding it is
     * optional.
     */
    fun logEvent(name: String, properties: Map<String, String> = emptyMap()) {}
    fun beginLogging(endpoint: LoggerConfig, configuration: Map<String, String>)
}
