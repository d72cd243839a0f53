package com.cylanix.libs.geolocationsdk

import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationInvalidation
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationRejection
import com.cylanix.libs.geolocationsdk.logging.LogLevel
import com.cylanix.libs.geolocationsdk.logging.LoggerConfig

/**
 * The callback interface the consuming app implements to receive geolocation results.
 *
 * A geolocation attempt reports its outcome through one of:
 * [locationFailure]
 * [geolocationRejected]
 * [geolocationPassed]
 *
 * [geolocationInvalidated] reports that previously issued credentials are no longer valid.
 *
 * Region and product may be null where they are not known.
 */
@Suppress("LargeClass")
interface IGeolocationSdkCallback {
    /**
     * Begins logging for the Geolocation SDK
     */
    public fun beginLogging(loggerConfig: LoggerConfig, tags: Map<String, String>)

    /**
     * Geolocation failed to be calculated.
     *
     * @param region the region we think the user is in (if known)
     * @param product the region and product we think the user is relevant to (if known)
     * @param error A [GeolocationError] object. This data object can be used to obtain additional context.
     */
    public fun locationFailure(
        region: String?,
        product: String?,
        error: GeolocationError,
    )

    /**
     * Previously valid credentials have been invalidated.
     *
     * @param generatedInAndUsableForRegion previous valid region
     * @param usableForProducts the list of products the above region covered
     * @param invalidatedForReason The reason the set of credentials is no longer valid
     */
    public fun geolocationInvalidated(
        generatedInAndUsableForRegion: String?,
        usableForProducts: List<String>?,
        invalidatedForReason: GeolocationInvalidation,
    )

    /**
     * Geolocation Status check initiated
     *
     * @param region: The region to test (if known)
     * @param product: The product to test (if known)
     */
    public fun locationInProgress(
        region: String?,
        product: String?,
    )

    /**
     * Geolocation passed, a set of credential are available for use
     *
     * @param region the region that was verified (Allowed)
     * @param product the product that was verified
     * @param jwt the JWT for the passed geolocation
     */
    public fun geolocationPassed(
        region: String,
        product: String,
        jwt: String,
    )

    /**
     * Geolocation was requested, but was rejected due to the given reason.
     *
     * @param region the region we think the user is in
     * @param product the region and product we think the user is relevant to
     * @param rejection why the region and product was rejected
     */
    public fun geolocationRejected(
        region: String,
        product: String,
        rejection: GeolocationRejection,
    )

    /**
     * An event was made from this library
     *
     * @param name the name of the event that was triggered.
     * @param properties a `Map` containing any of the appropriate `String` key/value pairs assigned to the event (if
     * any).
     */
    public fun logEvent(
        name: String,
        properties: Map<String, String> = emptyMap(),
    )

    /**
     * Kotlin does not let overriding functions declare their own default values, so both empty-map
     * defaults live only here. A call with a name alone, or a name and a String map, resolves to
     * the first overload. Passing a LogLevel selects this one.
     */
    public fun logEvent(
        eventName: String,
        logLevel: LogLevel,
        attributes: Map<String, Any?> = emptyMap(),
    )
}
