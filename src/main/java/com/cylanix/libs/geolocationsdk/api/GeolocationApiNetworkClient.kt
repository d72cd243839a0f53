/*
 * Builds and queues three network requests: one for connection info and two for solution
 * parameters (a fetch and an update). Each method creates its API interface from the Retrofit
 * wrapper on every call, builds a call, and passes it to enqueue with a callback that shares the
 * same bus. It then posts a LogEvent describing the request. The connection-info request uses a
 * plain callback with a fixed IP_CHANGED flow identifier. The two solution-parameter requests use
 * RetryAPICallback with the caller's flow identifier, and each gets its own new retry policy and
 * retry counter. The class keeps no state beyond the bus and the wrapper.
 */
package com.cylanix.libs.geolocationsdk.api

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.docs.ConnectionInfoDoc
import com.cylanix.libs.geolocationsdk.docs.SolutionParametersDoc
import com.cylanix.libs.geolocationsdk.docs.UpdateSolutionParametersBody
import com.cylanix.libs.geolocationsdk.docs.UpdateSolutionParametersDoc
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.velvetec.LocationReason
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.retrofit.DefaultRetryPolicy
import com.cylanix.libs.geolocationsdk.retrofit.IConnectionInfoApiClient
import com.cylanix.libs.geolocationsdk.retrofit.IVelveTecApiClient
import com.cylanix.libs.geolocationsdk.retrofit.IGeoLocationApiClient
import com.cylanix.libs.geolocationsdk.retrofit.PlainAPICallback
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter

/**
 * Implementation of an Android application's interface to the Geolocation Network Client
 * Interfaces with `IGeoLocationApiClient`
 *
 * @param bus `EventBus` reference for passing generated `Event`s to the application's event bus.
 * @param retrofit Instance of a Retrofit `RetrofitWrapper` wrapper implementation used to create
 * the API clients.
 *
 */
class GeolocationApiNetworkClient(
    private val bus: EventBus,
    private val retrofit: RetrofitWrapper
) : IGeolocationApiNetworkClient {

    /**
     * Subscribed to the bus from construction, like the VelveTec client.
     */
    init {
        // Runs on every construction, so each instance created is registered with the bus
        // separately.
        bus.register(this)
    }

    override fun getConnectionInfo() {
        val api = retrofit.create(IConnectionInfoApiClient::class.java)
        // Only this request calls forceFreshConnection on the wrapper, and it does so before the
        // call is built and enqueued.
        retrofit.forceFreshConnection()
        val call = api.getConnectionInfo()
        // A plain callback with no retry policy or counter, and the flow identifier is built here
        // from IP_CHANGED rather than taken from a caller.
        call.enqueue(
            PlainAPICallback(
                bus = bus,
                statusChecker = GeoUtilsAuthStatusChecker.create(bus),
                flowIdentifier = FlowIdentifier(LocationReason.IP_CHANGED.reason),
                dataClass = ConnectionInfoDoc::class.java
            )
        )

        // Posted right after the call is handed to enqueue, so the event records that a request
        // was made, not its outcome.
        bus.post(
            LogEvent(
                "GetConnectionInfo",
                mapOf(
                    "message" to "Request to get external IP address"
                )
            )
        )
    }

    override fun getSolutionParameters(
        supportedSolutions: List<SupportedSolutions>,
        region: String,
        product: ProductArea,
        flowIdentifier: FlowIdentifier
    ) {
        val api = retrofit.create(IGeoLocationApiClient::class.java)
        // The query uses the solution keys joined by commas, so keys "a" and "b" are sent as
        // "a,b". The product is sent as its code.
        val call = api.getSolutionParameters(
            solutions = supportedSolutions.joinToString(",") { it.solutionKey },
            stateCode = region,
            productArea = product.code
        )
        // The callback data keeps the keys as a list rather than the joined string. A new
        // DefaultRetryPolicy and GeoUtilsRetryCounter per call means retry counts are never shared
        // between requests.
        call.enqueue(
            RetryAPICallback(
                data = SolutionParametersFetchData(
                    supportedSolutions = supportedSolutions.map { it.solutionKey },
                    region = region,
                    product = product.code
                ),
                originalData = null,
                bus = bus,
                retryPolicy = DefaultRetryPolicy(),
                retryCounter = GeoUtilsRetryCounter(),
                statusChecker = GeoUtilsAuthStatusChecker.create(bus),
                flowIdentifier = flowIdentifier,
                dataClass = SolutionParametersDoc::class.java
            )
        )

        // These logged values differ from what was sent: joinToString without a selector uses each
        // enum's toString instead of solutionKey, and the product is logged by name rather than by
        // code.
        bus.post(
            LogEvent(
                "GetSolutionParameters",
                mapOf(
                    "supportedSolutions" to supportedSolutions.joinToString(","),
                    "region" to region,
                    "product" to product.name
                )
            )
        )
    }

    override fun putUpdatedSolutionParameters(
        region: String,
        product: ProductArea,
        solution: String,
        identifier: String,
        flowIdentifier: FlowIdentifier
    ) {
        val api = retrofit.create(IVelveTecApiClient::class.java)
        // Goes through the VelveTec client interface, not the geolocation one.
        val call = api.putUpdateSolutionParameters(
            UpdateSolutionParametersBody(
                region = region,
                product = product.code,
                solution = solution,
                identifier = identifier
            )
        )
        // The body carries product.code, but the callback data keeps the whole ProductArea value.
        // No originalData is passed.
        call.enqueue(
            RetryAPICallback(
                data = UpdateSolutionParametersFetchData(
                    region = region,
                    product = product,
                    solution = solution,
                    identifier = identifier
                ),
                originalData = null,
                bus = bus,
                retryPolicy = DefaultRetryPolicy(),
                retryCounter = GeoUtilsRetryCounter(),
                statusChecker = GeoUtilsAuthStatusChecker.create(bus),
                flowIdentifier = flowIdentifier,
                dataClass = UpdateSolutionParametersDoc::class.java
            )
        )

        // The event name says "Get" although this is the update request. Here the product is
        // logged by code, as it was sent.
        bus.post(
            LogEvent(
                "GetUpdatedSolutionParameters",
                mapOf(
                    "region" to region,
                    "product" to product.code,
                    "solution" to solution,
                    "identifier" to identifier
                )
            )
        )
    }
}
