/*
 * Wraps the client's geolocation callback so that SDK code calls the wrapper, which forwards each
 * event to the client. Most methods pass their arguments straight through. locationFailure turns a
 * region or product equal to "unknown", in any case, into null. locationFailureWithFlowIdentifier
 * first sends the failure, flow identifier, region and product to the log handler, then goes
 * through that same locationFailure path. The wrapper exists only after setCallback runs, and each
 * later call replaces it.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.IGeolocationSdkCallback
import com.cylanix.libs.geolocationsdk.IWrappedGeolocationSdkCallback
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationInvalidation
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationRejection
import com.cylanix.libs.geolocationsdk.logging.DetailedInfoEvent
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.LogLevel
import com.cylanix.libs.geolocationsdk.logging.LoggerConfig

/**
 *
 * Class holds a wrapped [IGeolocationSdkCallback] that also reports location failures with a flow identifier to [logHandler].
 */
class CallbackStore(val logHandler: ILogHandler) : ICallbackStore {

    /**
     * Only setCallback assigns this, so null means no client callback has been registered yet.
     */
    override var callback: IWrappedGeolocationSdkCallback? = null
        private set

    override fun setCallback(callback: IGeolocationSdkCallback) {
        // Inside this object, `callback` resolves to the setCallback parameter (the client's
        // object), not to this property, because local names take priority.
        this.callback = object : IWrappedGeolocationSdkCallback {

            override fun geolocationPassed(region: String, product: String, jwt: String) {
                callback.geolocationPassed(region, product, jwt)
            }

            override fun geolocationRejected(
                region: String,
                product: String,
                rejection: GeolocationRejection
            ) {
                callback.geolocationRejected(region, product, rejection)
            }

            override fun locationInProgress(region: String?, product: String?) {
                callback.locationInProgress(region, product)
            }

            // Example: region "UNKNOWN" reaches the client as null, region "abc" passes unchanged,
            // and a null region stays null.
            override fun locationFailure(
                region: String?,
                product: String?,
                error: GeolocationError
            ) {
                // "unknown" (any case) is reported as a missing value
                callback.locationFailure(
                    region.takeIf { it?.lowercase() != "unknown" },
                    product.takeIf { it?.lowercase() != "unknown" },
                    error
                )
            }

            override fun locationFailureWithFlowIdentifier(
                region: String?,
                product: String?,
                error: GeolocationError,
                flowIdentifier: FlowIdentifier
            ) {
                // The log is written before the client is told, and it keeps the raw region and
                // product, so an "unknown" value is logged as is even though the client receives
                // null.
                logHandler.log(
                    event = DetailedInfoEvent.LOCATION_FAILURE,
                    flowIdentifier,
                    error,
                    IAttributeProvider {
                        mapOf(
                            "region" to region,
                            "product" to product
                        )
                    }
                )
                // This calls the wrapper's own locationFailure rather than the client's, so the
                // "unknown"-to-null mapping applies here too.
                locationFailure(region, product, error)
            }

            override fun geolocationInvalidated(
                generatedInAndUsableForRegion: String?,
                usableForProducts: List<String>?,
                invalidatedForReason: GeolocationInvalidation
            ) {
                callback.geolocationInvalidated(
                    generatedInAndUsableForRegion,
                    usableForProducts,
                    invalidatedForReason
                )
            }

            // The logging methods forward unchanged to the client and return its Unit result.
            override fun beginLogging(
                loggerConfig: LoggerConfig,
                tags: Map<String, String>
            ) {
                return callback.beginLogging(loggerConfig, tags)
            }

            override fun logEvent(name: String, properties: Map<String, String>) {
                return callback.logEvent(name, properties)
            }

            override fun logEvent(
                eventName: String,
                logLevel: LogLevel,
                attributes: Map<String, Any?>
            ) {
                return callback.logEvent(eventName, logLevel, attributes)
            }
        }
    }
}
