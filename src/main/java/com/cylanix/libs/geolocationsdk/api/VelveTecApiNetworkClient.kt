/*
 * Queues the VelveTec-facing requests: license fetch, license refresh, JWT creation and
 * location-data upload. Every method follows the same order: create the IVelveTecApiClient from
 * the wrapper, build the call, pass it to enqueue with a RetryAPICallback, then post a LogEvent.
 * Each callback gets its own DefaultRetryPolicy, GeoUtilsRetryCounter and auth status checker, so
 * retry state is per request. For the two geolocation posts, the request body is reused as the
 * callback data and the caller's RequestGeolocation goes along as originalData. For the license
 * calls, a LegacyVelveTecLicenseFetchData is used instead and originalData is null.
 */
package com.cylanix.libs.geolocationsdk.api

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.CreateJwtGeolocationDoc
import com.cylanix.libs.geolocationsdk.docs.VelveTecLicenseDoc
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLicenseBody
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.retrofit.DefaultRetryPolicy
import com.cylanix.libs.geolocationsdk.retrofit.IVelveTecApiClient
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter

/**
 * Implementation of an Android application's interface to the VelveTec Network Client
 * Interfaces with `IVelveTecApiClient`
 *
 * @param bus `EventBus` reference for passing generated `Event`s to the application's event bus.
 * @param retrofit Instance of a Retrofit `RetrofitWrapper` wrapper implementation used to create
 * the API clients.
 *
 */
class VelveTecApiNetworkClient(
    private val bus: EventBus,
    private val retrofit: RetrofitWrapper
) : IVelveTecApiNetworkClient {

    /**
     * The instance registers itself with the bus as soon as it is constructed, and does so again
     * for each new instance.
     */
    init {
        bus.register(this)
    }

    /**
     * Region and product code go straight to getLicense. The callback data is marked
     * refreshRequest = false, which tells it apart from getNewLicense in logged attributes.
     */
    override fun getLicense(region: String, product: ProductArea, flowIdentifier: FlowIdentifier) {
        val api = retrofit.create(IVelveTecApiClient::class.java)
        val call = api.getLicense(region, product.code)
        call.enqueue(
            RetryAPICallback(
                data = LegacyVelveTecLicenseFetchData(
                    refreshRequest = false,
                    region = region,
                    product = product
                ),
                originalData = null,
                bus = bus,
                retryPolicy = DefaultRetryPolicy(),
                retryCounter = GeoUtilsRetryCounter(),
                statusChecker = GeoUtilsAuthStatusChecker.create(bus),
                flowIdentifier = flowIdentifier,
                dataClass = VelveTecLicenseDoc::class.java
            )
        )

        // Posted after enqueue, so it reports the request was queued, not that it succeeded.
        bus.post(
            LogEvent(
                "GetLicense",
                mapOf(
                    "region" to region,
                    "product" to product.code
                )
            )
        )
    }

    /**
     * Same region and product code as getLicense, but the current license is sent in the body and
     * the callback data sets refreshRequest = true.
     */
    override fun getNewLicense(
        region: String,
        product: ProductArea,
        license: String,
        flowIdentifier: FlowIdentifier
    ) {
        val api = retrofit.create(IVelveTecApiClient::class.java)
        val call = api.getNewLicense(
            region,
            product.code,
            LegacyVelveTecLicenseBody(
                license = license
            )
        )
        call.enqueue(
            RetryAPICallback(
                data = LegacyVelveTecLicenseFetchData(
                    refreshRequest = true,
                    region = region,
                    product = product
                ),
                originalData = null,
                bus = bus,
                retryPolicy = DefaultRetryPolicy(),
                retryCounter = GeoUtilsRetryCounter(),
                statusChecker = GeoUtilsAuthStatusChecker.create(bus),
                flowIdentifier = flowIdentifier,
                dataClass = VelveTecLicenseDoc::class.java
            )
        )

        // Unlike getLicense, this logs product.name rather than product.code, so the two events
        // show the product differently.
        bus.post(
            LogEvent(
                "GetNewLicense",
                mapOf(
                    "region" to region,
                    "product" to product.name
                )
            )
        )
    }

    override fun postCreateJwt(
        values: RequestGeolocation,
        solution: String,
        geoPacket: String,
        flowIdentifier: FlowIdentifier
    ) {
        val api = retrofit.create(IVelveTecApiClient::class.java)
        // The license key, product code and user and session ids come from values. sessionId is
        // converted with toLong() while the body is built, before any call exists, so a failed
        // conversion throws from this method instead of reaching the callback.
        val request = IVelveTecApiClient.CreateJwtBody(
            licenseKey = values.licenseName,
            productArea = values.productArea.code,
            solution = solution,
            geoPacket = geoPacket,
            userId = values.userId,
            sessionId = values.sessionId.toLong()
        )
        val call = api.postCreateJwt(request)
        // The same request object is both the HTTP body and the callback data, and values is
        // passed as originalData alongside it.
        call.enqueue(
            RetryAPICallback(
                data = request,
                originalData = values,
                bus = bus,
                retryPolicy = DefaultRetryPolicy(),
                retryCounter = GeoUtilsRetryCounter(),
                statusChecker = GeoUtilsAuthStatusChecker.create(bus),
                flowIdentifier = flowIdentifier,
                dataClass = CreateJwtGeolocationDoc::class.java
            )
        )
        // The whole values.toString() is logged here, while postLocationData cuts it to 20
        // characters.
        bus.post(
            LogEvent(
                "postCreateJwt",
                mapOf(
                    "message" to "Request to validate geolocation",
                    "solution" to solution,
                    "values" to values.toString()
                )
            )
        )
    }

    override fun postLocationData(
        values: RequestGeolocation,
        velveTecPayload: String,
        flowIdentifier: FlowIdentifier
    ) {
        val api = retrofit.create(IVelveTecApiClient::class.java)
        // Inside with(values), licenseName and productArea resolve to values' members, and this
        // refers to values, not the client.
        with(values) {
            val request =
                IVelveTecApiClient.LegacyGeolocationDataBody(
                    payload = velveTecPayload,
                    licenseName = licenseName,
                    productArea = productArea.code

                )
            val call = api.sendLocationData(request)
            call.enqueue(
                RetryAPICallback(
                    data = request,
                    originalData = values,
                    bus = bus,
                    retryPolicy = DefaultRetryPolicy(),
                    retryCounter = GeoUtilsRetryCounter(),
                    statusChecker = GeoUtilsAuthStatusChecker.create(bus),
                    flowIdentifier = flowIdentifier,
                    dataClass = LegacyVelveTecLocationDoc::class.java
                )
            )
            // this.toString() is values' text. take(20) keeps at most 20 characters and "..." is
            // always appended, so a 50-character string logs as its first 20 characters plus
            // "...", and a 5-character one logs whole plus "...".
            bus.post(
                LogEvent(
                    "PostLocationData",
                    mapOf(
                        "message" to "Request to validate geolocation",
                        "values" to "${this.toString().take(20)}..."
                    )
                )
            )
        }
    }
}
