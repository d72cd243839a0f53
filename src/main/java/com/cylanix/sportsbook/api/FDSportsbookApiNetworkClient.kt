/*
 * Sends the sportsbook's connection-info, VelveTec license, geolocation and reality-check requests
 * through services created from the shared RetrofitWrapper. Each method builds its call and
 * enqueues it asynchronously with a callback. That callback receives the event bus, an auth status
 * checker and the expected doc class, and the method then logs a diagnostic event. License and
 * location requests use RetryAPICallback with a fresh retry policy and counter, while
 * connection-info and reality-check use PlainAPICallback. The client registers itself on the bus
 * so that an FDReconfigureWithHost event resets the base URL from the ConfigProvider.
 */
package com.cylanix.sportsbook.api

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.api.docs.ConnectionInfoDoc
import com.cylanix.sportsbook.api.docs.FDVelveTecLicenseDoc
import com.cylanix.sportsbook.api.docs.FDVelveTecLocationDoc
import com.cylanix.sportsbook.api.docs.VelveTecLicenseBody
import com.cylanix.sportsbook.core.api.FDApiNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.DefaultRetryPolicy
import com.cylanix.sportsbook.core.api.retrofit.FDConnectionInfoApiClient
import com.cylanix.sportsbook.core.api.retrofit.FDVelveTecApiClient
import com.cylanix.sportsbook.core.api.retrofit.FDRealityCheckApiClient
import com.cylanix.sportsbook.core.api.retrofit.PlainAPICallback
import com.cylanix.sportsbook.core.api.retrofit.RetrofitWrapper
import com.cylanix.sportsbook.core.api.retrofit.RetryAPICallback
import com.cylanix.sportsbook.core.config.AuthStatusChecker
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.tools.RetryCounter
import com.cylanix.sportsbook.debug.FDReconfigureWithHost
import com.cylanix.sportsbook.events.RequestVelveTecGeolocation
import com.cylanix.sportsbook.flows.FDLicenseFetchData
import com.cylanix.sportsbook.flows.FDRealityCheckDoc
import com.cylanix.sportsbook.flows.ProductArea

class FDSportsbookApiNetworkClient(
    private val bus: EventBus,
    private val configProvider: ConfigProvider,
    private val retrofit: RetrofitWrapper
) : FDApiNetworkClient {
    /**
     * Tag shared by every diagnostic event this class logs.
     */
    private val TAG = "FD API Request"

    init {
        bus.register(this)
    }

    override fun getConnectionInfo() {
        // A new service is created on every call rather than cached.
        val connectionInfo = retrofit.create(FDConnectionInfoApiClient::class.java)
            .getConnectionInfo()
        // Uses PlainAPICallback with no data and no retry policy, unlike the VelveTec requests.
        connectionInfo.enqueue(
            PlainAPICallback(
                bus,
                null,
                AuthStatusChecker.create(bus),
                ConnectionInfoDoc::class.java
            )
        )

        // Logged right after enqueue, so it records that the request was queued, not that it
        // succeeded.
        AppMonitor.instance.logEvent(
            TAG,
            mapOf("message" to "Request to get external IP address"),
            HandlingHint.DIAGNOSTIC
        )
    }

    /**
     * refreshRequest = false tells this fetch apart from updateLicense, which returns the same
     * FDVelveTecLicenseDoc type.
     */
    override fun getNewLicense(state: String, product: ProductArea) {
        // A new DefaultRetryPolicy and RetryCounter per call mean retry counts are never shared
        // between requests; the FDLicenseFetchData tag carries state and product to the callback.
        retrofit.create(FDVelveTecApiClient::class.java)
            .getNewLicense(state, product.code)
            .enqueue(
                RetryAPICallback(
                    retryPolicy = DefaultRetryPolicy(),
                    retryCounter = RetryCounter(),
                    bus,
                    tag = FDLicenseFetchData(
                        refreshRequest = false,
                        state = state,
                        product = product
                    ),
                    AuthStatusChecker.create(bus),
                    FDVelveTecLicenseDoc::class.java
                )
            )

        AppMonitor.instance.logEvent(
            TAG,
            mapOf("message" to "Request to get new licence for $state and $product"),
            HandlingHint.DIAGNOSTIC
        )
    }

    /**
     * getRefresh goes in the callback's second argument, the slot where getConnectionInfo passes
     * null.
     */
    override fun getRealityCheck(userID: String, getRefresh: Boolean) {
        retrofit.create(FDRealityCheckApiClient::class.java)
            .getRealityCheck(userID)
            .enqueue(
                PlainAPICallback(
                    bus,
                    getRefresh,
                    AuthStatusChecker.create(bus),
                    FDRealityCheckDoc::class.java
                )
            )

        // The user ID is written into the diagnostic message.
        AppMonitor.instance.logEvent(
            TAG,
            mapOf("message" to "Requests FD reality check for userId $userID"),
            HandlingHint.DIAGNOSTIC
        )
    }

    /**
     * The event's contents are ignored; only its arrival triggers the reset.
     */
    @Subscribe
    fun on(ignore: FDReconfigureWithHost) {
        // Reads fdClientApiUrl fresh on every event.
        retrofit.resetBaseUrl(configProvider.fdClientApiUrl())
    }

    /**
     * Maps the request into the body: the VelveTec payload becomes geopacket, licenseName becomes
     * state and productArea.code becomes product, and the whole request object is the callback
     * tag.
     */
    override fun postFDLocationData(values: RequestVelveTecGeolocation, velvetecPayload: String) {
        retrofit.create(FDVelveTecApiClient::class.java)
            .sendLocationData(
                body = FDVelveTecApiClient.GeolocationDataBody(
                    geopacket = velvetecPayload,
                    state = values.licenseName,
                    product = values.productArea.code
                )
            )
            .enqueue(
                RetryAPICallback(
                    retryPolicy = DefaultRetryPolicy(),
                    retryCounter = RetryCounter(),
                    bus,
                    tag = values,
                    AuthStatusChecker.create(bus),
                    FDVelveTecLocationDoc::class.java
                )
            )

        // The message embeds the request's toString output.
        AppMonitor.instance.logEvent(
            TAG,
            mapOf("message" to "Request to validate geolocation for $values"),
            HandlingHint.DIAGNOSTIC
        )
    }

    /**
     * refreshRequest = true marks this as a renewal. The current license string is sent in the body.
     */
    override fun updateLicense(state: String, product: ProductArea, license: String) {
        // Apart from the body and the refreshRequest flag, the call is set up the same way as
        // getNewLicense, with its own fresh retry policy and counter.
        retrofit.create(FDVelveTecApiClient::class.java)
            .updateLicense(state, product.code, VelveTecLicenseBody(license))
            .enqueue(
                RetryAPICallback(
                    retryPolicy = DefaultRetryPolicy(),
                    retryCounter = RetryCounter(),
                    bus,
                    tag = FDLicenseFetchData(
                        refreshRequest = true,
                        state = state,
                        product = product
                    ),
                    AuthStatusChecker.create(bus),
                    FDVelveTecLicenseDoc::class.java
                )
            )

        // Logged after enqueue, as in the other request methods.
        AppMonitor.instance.logEvent(
            TAG,
            mapOf("message" to "Request to update licence for $state and $product"),
            HandlingHint.DIAGNOSTIC
        )
    }
}
