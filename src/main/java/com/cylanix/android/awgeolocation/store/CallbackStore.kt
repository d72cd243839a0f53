/*
 * Holds at most one client geolocation callback and hands it back wrapped in the richer interface
 * the rest of the SDK calls. setCallback replaces any earlier callback with an anonymous wrapper,
 * and getCallback returns null until setCallback has run. Most wrapper methods pass straight
 * through to the client callback. Failures are the exception: region and product are cleaned up
 * before delivery, and failures that carry a flow identifier are first logged through the injected
 * log handler.
 */
package com.cylanix.android.awgeolocation.store

import com.cylanix.android.awgeolocation.IAWGeolocationCallback
import com.cylanix.android.awgeolocation.IAWWrappedGeolocationCallback
import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.callbackdata.GeolocationRejection
import com.cylanix.android.awgeolocation.logging.DetailedInfoEvent
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.logging.LogLevel
import com.cylanix.android.awgeolocation.logging.LoggerConfig

class CallbackStore(val logHandler: ILogHandler) : ICallbackStore {

    /**
     * Null until setCallback is first called; each later call overwrites it, so only the latest
     * client callback receives events.
     */
    private var callback : IAWWrappedGeolocationCallback? = null

    override fun getCallback(): IAWWrappedGeolocationCallback? {
        return callback
    }

    override fun setCallback(callback: IAWGeolocationCallback) {
        // The wrapper captures the method parameter, which shadows this field, so every forwarded
        // call reaches the client instance given here.
        this.callback = object : IAWWrappedGeolocationCallback {
            override fun geolocationRejected(region: String, product: String, rejection: GeolocationRejection) {
                callback.geolocationRejected(region, product, rejection)
            }

            // A region or product reported as "unknown" is passed on as null
            override fun locationFailure(region: String?, product: String?, error: GeolocationError) {
                // The check ignores case, so "Unknown" or "UNKNOWN" becomes null, "eu" passes
                // unchanged, and a null stays null.
                callback.locationFailure(
                    if (region?.lowercase() == "unknown") null else region,
                    if (product?.lowercase() == "unknown") null else product,
                    error
                )
            }

            override fun locationFailureWithFlowIdentifier(
                region: String?,
                product: String?,
                error: GeolocationError,
                flowIdentifier: FlowIdentifier
            ) {
                // The logged attributes combine the flow identifier, the error, and an inline map
                // holding the raw region and product, which may be null.
                logHandler.log(
                    DetailedInfoEvent.LOCATION_FAILURE,
                    attributeProvider = arrayOf(
                        flowIdentifier,
                        error,
                        IAttributeProvider { mapOf("region" to region, "product" to product)
                    })
                )
                // Routed through the wrapper's own locationFailure so the "unknown" to null
                // mapping still applies; the log above keeps the values as received.
                locationFailure(region, product, error)
            }

            override fun beginLogging(loggerConfig: LoggerConfig, tags: Map<String, String>) {
                callback.beginLogging(loggerConfig, tags)
            }

            override fun locationInProgress(region: String?, product: String?) {
                callback.locationInProgress(region, product)
            }

            override fun geolocationPassed(region: String, product: String, jwt: String) {
                callback.geolocationPassed(region, product, jwt)
            }

            override fun logEvent(name: String, properties: Map<String, String>)  {
                callback.logEvent(name, properties)
            }

            override fun logEvent(eventName: String, logLevel: LogLevel, attributes: Map<String, Any>) {
               callback.logEvent(eventName, logLevel, attributes)
            }
        }
    }
}
