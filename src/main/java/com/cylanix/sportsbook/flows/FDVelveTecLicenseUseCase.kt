/*
 * Drives license lookup and fetching over the event bus. An FDFindLicenseEvent checks the cached
 * license: a missing or empty one leads to a new-license request, an expired one to a cache-expiry
 * request, and otherwise FDLicenseAvailable is posted at once. An FDRequestLicense clears the
 * cached data and calls the API either to update an existing license or to get a new one. The API
 * answers as OnSuccessfulResponse or OnFailedResponse events. A connection failure leaves a sticky
 * FDRequestLicense, which the next connected event with a valid session reposts once and then
 * clears.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.sportsbook.api.docs.FDVelveTecLicenseDoc
import com.cylanix.sportsbook.core.api.FDApiNetworkClient
import com.cylanix.sportsbook.core.api.retrofit.OnFailedResponse
import com.cylanix.sportsbook.core.api.retrofit.OnSuccessfulResponse
import com.cylanix.sportsbook.core.config.AuthStatus
import com.cylanix.sportsbook.core.connectivity.DeviceConnectivityEvent
import com.cylanix.sportsbook.core.data.FDLicenseStore
import com.cylanix.sportsbook.core.data.FDSessionStore
import com.cylanix.sportsbook.core.data.IStateStore
import com.cylanix.sportsbook.core.data.ProductStore
import com.cylanix.sportsbook.debug.ToastAndLogEvent
import com.cylanix.sportsbook.events.ClientAuthGeoFailure
import com.cylanix.sportsbook.events.FDFindLicenseEvent
import com.cylanix.sportsbook.events.FDLicenseAvailable
import com.cylanix.sportsbook.events.FDRequestLicense
import com.cylanix.sportsbook.events.LicenseRequestReason
import com.cylanix.sportsbook.events.UserAuthGeoFailure
import com.cylanix.utils.isInvalidOrInThePast

class FDVelveTecLicenseUseCase(
    private val apiClient: FDApiNetworkClient,
    private val bus: FutureEventBus,
    private val licenseStore: FDLicenseStore,
    private val sessionStore: FDSessionStore,
    private val stateStore: IStateStore,
    private val productStore: ProductStore
) {

    init {
        bus.register(this)
    }

    @Subscribe
    fun on(event: FDRequestLicense) {
        // A request without a state is dropped with no API call and no event.
        val state = event.state ?: return
        val productArea = event.productArea

        // Only the two expiry reasons try an update; any other reason, or an expiry with no cached
        // license, falls through to a new-license fetch.
        if (event.reason == LicenseRequestReason.GC_LICENSE_EXPIRY || event.reason == LicenseRequestReason.LOCAL_CACHE_EXPIRY) {
            // update license
            val existingLicense = licenseStore.getLicense(state, productArea)
            if (existingLicense != null) {
                bus.post(ToastAndLogEvent("Request Update / Refresh license for $state and $productArea"))
                // The existing license is read before its data is forgotten, because the update
                // call below needs it.
                licenseStore.forgetLicenseData(state, productArea)
                apiClient.updateLicense(state, productArea, existingLicense)
                return
            }
        }

        // get new license
        bus.post(ToastAndLogEvent("Request Get license for $state and $productArea"))
        licenseStore.forgetLicenseData(state, productArea)
        apiClient.getNewLicense(state, productArea)
    }

    @Subscribe(genericClass = FDVelveTecLicenseDoc::class)
    fun onFailedGettingLicense(event: OnFailedResponse<FDVelveTecLicenseDoc>) {
        // Auth failures are reported as their own events and skip both the sticky handling and
        // FDLicenseFetchFailed.
        if (event.authStatus == AuthStatus.USER_TOKEN_INVALID) {
            // notify auth failure
            bus.post(UserAuthGeoFailure)
            return
        } else if (event.authStatus == AuthStatus.CLIENT_TOKEN_INVALID) {
            bus.post(ClientAuthGeoFailure)
            return
        }

        val state: String?
        val product: ProductArea
        // When the request tag is absent or not FDLicenseFetchData, this falls back to the stored
        // state and product, with refresh false.
        val geoData = event.requestTag as? FDLicenseFetchData ?: FDLicenseFetchData(false, stateStore.getState(), productStore.getProduct())
        state = geoData.state
        product = geoData.product

        // on a connection failure, keep a sticky license request to repost once the device is connected again
        if (event.isConnectionException) {
            val sticky = bus.getStickyEvent(FDRequestLicense::class.java)
            // An existing sticky request is not replaced, so only one pending retry is kept.
            if (sticky == null) {
                bus.postSticky(FDRequestLicense(LicenseRequestReason.UNKNOWN_LICENSE, state, product))
            }
        }
        // Posted for every failure that is not an auth failure, whether or not it is connection
        // related.
        bus.post(FDLicenseFetchFailed(geoData, event.retriableFailure))
    }

    @Subscribe(genericClass = FDVelveTecLicenseDoc::class)
    fun onSuccessGettingLicense(event: OnSuccessfulResponse<FDVelveTecLicenseDoc>) {
        val licenseDoc = event.body

        // An invalid or expired doc is not stored; instead a new request is posted for the doc's
        // own state and product.
        if (!licenseDoc.isLicenseValid() || licenseDoc.isLicenseExpired()) {
            // post a general FDRequestLicense event
            bus.post(FDRequestLicense(LicenseRequestReason.UNKNOWN_LICENSE, licenseDoc.state, ProductArea.fromCode(licenseDoc.product)))
            return
        }

        // If product or state change occurred, do not post license available event and store
        if (stateStore.getState() != licenseDoc.state || productStore.getProduct().code != licenseDoc.product) {
            return
        }

        // The license is stored before FDLicenseAvailable is posted, so the cache already holds it
        // when listeners react.
        licenseStore.storeLicenseData(licenseDoc)

        bus.post(
            FDLicenseAvailable(
                licenseDoc.license,
                licenseDoc.state,
                ProductArea.fromCode(licenseDoc.product)
            )
        )
    }

    @Subscribe
    fun on(e: FDFindLicenseEvent) {
        val state = e.state
        val productArea = e.productArea
        val geoLicense = licenseStore.getLicense(state, productArea)
        val expiry = licenseStore.getLicenseExpiry(state, productArea)

        if (geoLicense == null || geoLicense.isEmpty()) {
            // no license, request one
            bus.post(FDRequestLicense(LicenseRequestReason.UNKNOWN_LICENSE, state, productArea))
        } else if (expiry.isInvalidOrInThePast()) {
            // expired cache license, request a refresh
            bus.post(FDRequestLicense(LicenseRequestReason.LOCAL_CACHE_EXPIRY, state, productArea))
        } else {
            // cached license is still valid
            bus.post(ToastAndLogEvent("Return local license for $state and $productArea"))
            bus.post(FDLicenseAvailable(geoLicense, state, productArea))
        }
    }

    @Subscribe
    fun on(e: DeviceConnectivityEvent) {
        // While offline or without a valid session nothing is reposted, and the sticky request
        // waits for a later connected event.
        if (!e.isConnected || !sessionStore.isValidSession()) {
            return
        }

        // search the sticky request, if we have an event then repost.
        bus.getStickyEvent(FDRequestLicense::class.java)?.let {
            bus.post(it)

            // clear the sticky so we don't keep posting.
            bus.removeStickyEvent(FDRequestLicense::class.java)
        }
    }
}
