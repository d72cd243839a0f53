/*
 * Issues the geolocation backend requests (license fetch and refresh, location submission, JWT
 * storage, connection info) through Retrofit and reports outcomes on the event bus. Each method
 * builds a Retrofit call and enqueues it asynchronously with a callback. That callback receives
 * the bus, request context, an auth-status checker, a flow identifier and the expected response
 * type. Each method then posts a LogEvent right after enqueueing, before any response arrives.
 * Four methods use RetryAPICallback with a new DefaultRetryPolicy and GeoUtilsRetryCounter per
 * call, so each request gets its own instances. getConnectionInfo uses PlainAPICallback instead.
 */
package com.cylanix.android.awgeolocation.api

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.docs.ConnectionInfoDoc
import com.cylanix.android.awgeolocation.docs.VelveTecLicenseBody
import com.cylanix.android.awgeolocation.docs.VelveTecLicenseDoc
import com.cylanix.android.awgeolocation.docs.VelveTecLocationDoc
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.android.awgeolocation.events.RequestVelveTecGeolocation
import com.cylanix.libs.geolocationsdk.velvetec.LocationReason
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.retrofit.DefaultRetryPolicy
import com.cylanix.android.awgeolocation.retrofit.IConnectionInfoApiClient
import com.cylanix.android.awgeolocation.retrofit.IVelveTecApiClient
import com.cylanix.android.awgeolocation.retrofit.PlainAPICallback
import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatusChecker
import com.cylanix.android.awgeolocation.utils.GeoUtilsRetryCounter
import com.cylanix.android.awsdkutils.eventbus.EventBus

class GeolocationApiNetworkClient(
    private val bus: EventBus,
    private val retrofit: RetrofitWrapper
) : IGeolocationApiNetworkClient {
    /**
     * Subscribes this instance to the bus at construction time.
     */
    init {
        bus.register(this)
    }

    /**
     * Request data with refreshRequest false marks an initial fetch; no triggering event exists,
     * so the callback receives null in that slot.
     */
    override fun getLicense(region: String, product: ProductArea, flowIdentifier: FlowIdentifier) {
        val call = retrofit.create(IVelveTecApiClient::class.java)
            .getLicense(region, product.code)

        call.enqueue(
            RetryAPICallback(
                DefaultRetryPolicy(),
                GeoUtilsRetryCounter(),
                bus,
                LicenseFetchData(
                    false,
                    region,
                    product
                ),
                null,
                GeoUtilsAuthStatusChecker.create(bus),
                flowIdentifier,
                VelveTecLicenseDoc::class.java
            )
        )
        // Logs product.code, whereas getNewLicense logs product.name.
        bus.post(LogEvent("GetLicense", mapOf("region" to region, "product" to product.code)))
    }

    /**
     * Follows the same flow as getLicense but sends the existing license text in the body and
     * flags the request data as a refresh (true).
     */
    override fun getNewLicense(region: String, product: ProductArea, licenseText: String, flowIdentifier: FlowIdentifier) {
        val call = retrofit.create(IVelveTecApiClient::class.java)
            .getNewLicense(region, product.code, VelveTecLicenseBody(licenseText))

        call.enqueue(
            RetryAPICallback(
                DefaultRetryPolicy(),
                GeoUtilsRetryCounter(),
                bus,
                LicenseFetchData(
                    true,
                    region,
                    product
                ),
                null,
                GeoUtilsAuthStatusChecker.create(bus),
                flowIdentifier,
                VelveTecLicenseDoc::class.java
            )
        )
        bus.post(
            LogEvent(
                "GetNewLicense", mapOf(
                    "region" to region,
                    "product" to product.name
                )
            )
        )
    }

    override fun postLocationData(
        eventInput: RequestVelveTecGeolocation,
        velveTecPayload: String,
        flowIdentifier: FlowIdentifier
    ) {
        // Pairs the raw VelveTec payload with the license name and product code taken from the
        // request event.
        val body = IVelveTecApiClient.GeolocationDataBody(
            velveTecPayload,
            eventInput.licenseName,
            eventInput.productArea.code
        )
        val call = retrofit.create(IVelveTecApiClient::class.java)
            .sendLocationData(
                body
            )
        // The request body doubles as the callback's context, and this is the only method here
        // that also passes the originating event.
        call.enqueue(
            RetryAPICallback(
                DefaultRetryPolicy(),
                GeoUtilsRetryCounter(),
                bus,
                body,
                eventInput,
                GeoUtilsAuthStatusChecker.create(bus),
                flowIdentifier,
                VelveTecLocationDoc::class.java
            )
        )
        // Only the first 20 characters of the event's toString are logged, followed by "..."; a
        // 50-character string logs 20 characters plus the ellipsis.
        bus.post(
            LogEvent(
                "PostLocationData",
                mapOf(
                    "message" to "Request to validate geolocation",
                    "values" to eventInput.toString().take(20) + "..."
                )
            )
        )
    }

    /**
     * The response is parsed as VelveTecLocationDoc, the same type postLocationData uses.
     */
    override fun postStoreJWT(casinoState: String, appDomain: ProductArea, casinoJWT: String, flowIdentifier: FlowIdentifier) {
        val body = IVelveTecApiClient.StoreJWTDataBody(casinoState, appDomain.code, casinoJWT)
        val call = retrofit.create(IVelveTecApiClient::class.java)
            .sendJWTToStore(
                body
            )
        call.enqueue(
            RetryAPICallback(
                DefaultRetryPolicy(),
                GeoUtilsRetryCounter(),
                bus,
                body,
                null,
                GeoUtilsAuthStatusChecker.create(bus),
                flowIdentifier,
                VelveTecLocationDoc::class.java
            )
        )
        // The body is logged through its truncated string form rather than in full.
        bus.post(
            LogEvent(
                "PostStoreJWT", mapOf(
                    "message" to "Storing Casino JWT in DB",
                    "values" to body.toTruncatedString()
                )
            )
        )
    }

    override fun getConnectionInfo() {
        val api = retrofit.create(IConnectionInfoApiClient::class.java)
        // Requests a fresh connection on the wrapper after the client is created and before the
        // lookup is enqueued.
        retrofit.forceFreshConnection()
        // Passes no retry policy or counter, no request context and no event; callers supply no
        // FlowIdentifier, so one is built from LocationReason.IP_CHANGED's reason.
        api.getConnectionInfo().enqueue(
            PlainAPICallback(
                bus,
                null,
                null,
                GeoUtilsAuthStatusChecker.create(bus),
                FlowIdentifier(LocationReason.IP_CHANGED.reason),
                ConnectionInfoDoc::class.java
            )
        )
        bus.post(LogEvent("GetConnectionInfo", mapOf("message" to "Request to get external IP address")))
    }
}
