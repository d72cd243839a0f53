/*
 * Manages the geolocation license through the event bus. FindLicenseEvent either returns the
 * cached license as LicenseAvailable or asks for one with RequestLicense. RequestLicense clears
 * stored data and calls the API client for a first or refreshed license. The API's success and
 * failure responses for VelveTecLicenseDoc come back to this class as bus events. Success stores
 * the doc and publishes it, or asks for a refresh if it has already expired. Failure is reported
 * to the stored callback, turned into auth events, or parked as a sticky RequestLicense that
 * DeviceConnectivityEvent replays once the device is online with a valid session.
 */
package com.cylanix.android.awgeolocation.usecases

import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient
import com.cylanix.android.awgeolocation.api.LicenseFetchData
import com.cylanix.android.awgeolocation.api.LicenseFetchFailed
import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.docs.VelveTecLicenseDoc
import com.cylanix.android.awgeolocation.events.ClientAuthGeoFailure
import com.cylanix.android.awgeolocation.events.FindLicenseEvent
import com.cylanix.android.awgeolocation.events.GeolocationAPIError
import com.cylanix.android.awgeolocation.events.LicenseAvailable
import com.cylanix.libs.geolocationsdk.events.LicenseRequestReason
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.android.awgeolocation.events.RequestLicense
import com.cylanix.android.awgeolocation.events.UserAuthGeoFailure
import com.cylanix.android.awgeolocation.logging.ErrorEvent
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.network.DeviceConnectivityEvent
import com.cylanix.android.awgeolocation.retrofit.OnFailedResponse
import com.cylanix.android.awgeolocation.retrofit.OnSuccessfulResponse
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.store.ILicenseStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus
import com.cylanix.android.awsdkutils.arch.utils.isInvalidOrInThePast
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe

class VelveTecLicenseUseCase(
    private val apiClient: IGeolocationApiNetworkClient,
    private val bus: FutureEventBus,
    private val licenseStore: ILicenseStore,
    private val sessionStore: IGeolocationSessionStore,
    private val regionStore: IRegionStore,
    private val productStore: IProductStore,
    private val callbackStore: ICallbackStore,
    private val logHandler: ILogHandler
) {
    init {
        // Subscribes during construction, so this instance handles events as soon as it is built,
        // with no separate start call.
        bus.register(this)
    }

    @Subscribe
    fun on(e: RequestLicense) {

        // Region info should only be available, if not, no need to make license request
        val region: String = e.region ?: return
        val product: ProductArea = e.productArea


        // case for refresh
        when (e.reason) {
            // Only these three reasons can become a refresh, and only when a license is stored.
            // For example, LOCAL_CACHE_EXPIRY with nothing stored falls through to the plain
            // getLicense path below.
            LicenseRequestReason.GC_LICENSE_EXPIRY,
            LicenseRequestReason.LOCAL_CACHE_EXPIRY,
            LicenseRequestReason.NEW_LICENSE_EXPIRY -> {
                // The license is read before forgetLicenseData, because getNewLicense needs the
                // old value as input.
                val license = licenseStore.getLicense(region, product)
                if (license != null) {
                    bus.post(
                        LogEvent(
                            RequestLicense::class.java.simpleName,
                            mapOf(
                                "message" to "Request Update / Refresh License",
                                "region" to region,
                                "productArea" to product.code
                            )
                        )
                    )

                    // Remove the license data first
                    licenseStore.forgetLicenseData(region, product)

                    // Refresh the license
                    return apiClient.getNewLicense(
                        region,
                        product,
                        license,
                        e.flowIdentifier
                    )
                }
            }
            else -> Unit
        }

        // Case for normal initial retrieval
        bus.post(
            LogEvent(
                RequestLicense::class.java.simpleName,
                mapOf(
                    "message" to "Request Get license",
                    "region" to region,
                    "productArea" to product.code
                )
            )
        )
        // Stored data for this region and product is cleared here too, matching the refresh
        // branch.
        licenseStore.forgetLicenseData(region, product)

        apiClient.getLicense(
            region,
            product,
            e.flowIdentifier
        )
    }

    @Subscribe(genericClass = VelveTecLicenseDoc::class)
    fun onFailedGettingLicense(failure: OnFailedResponse<VelveTecLicenseDoc>) {

        // If the tag is missing or is not LicenseFetchData, the code assumes a non-refresh request
        // for the current region and product stores. The error mapping below then treats the
        // failure as a first fetch.
        val requestInfo = failure.requestTag as? LicenseFetchData
            ?: LicenseFetchData(false, regionStore.region, productStore.product)

        val region = requestInfo.region
        val product = requestInfo.product

        val error = GeolocationAPIError(
            failure.httpErrorCode,
            failure.authStatus,
            failure.errorBody,
            failure.exception
        )

        // The failure is logged before any callback or bus event, so every failure is logged
        // whatever happens next.
        logHandler.log(ErrorEvent.RETRIEVE_LICENSE, failure.requestFlowIdentifier, error, requestInfo)

        // With no callback registered, the client is not told, but the auth, retry and
        // LicenseFetchFailed steps below still run.
        callbackStore.getCallback()?.apply {

            // The mapping depends on the status code and on whether this was a refresh. For
            // example, 404 on a refresh gives RefreshLicenseWithoutRetry, and 503 on a first fetch
            // gives FetchLicense. Any code outside 400–599 gives Api.
            val geolocationError = when (failure.httpErrorCode) {

                in (400..499) -> if (requestInfo.refreshRequest) GeolocationError.RefreshLicenseWithoutRetry(error) else GeolocationError.FetchLicenseWithoutRetry(error)

                in (500..599) -> if (requestInfo.refreshRequest) GeolocationError.RefreshLicense(error) else GeolocationError.FetchLicense(error)

                else -> GeolocationError.Api(error)
            }

            locationFailureWithFlowIdentifier(
                region = region,
                product = product.code,
                error = geolocationError,
                flowIdentifier = failure.requestFlowIdentifier
            )
        }

        // A user auth token has been determined invalid
        if (failure.authStatus == GeoUtilsAuthStatus.USER_TOKEN_INVALID) {
            // An invalid user token ends handling here. No sticky retry is parked and
            // LicenseFetchFailed is not posted.
            bus.post(
                UserAuthGeoFailure(flowIdentifier = failure.requestFlowIdentifier)
            )
            return
        }

        // Could not authenticate with the Geo Api
        if (failure.authStatus == GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID) {
            // An invalid client token ends handling the same way, with ClientAuthGeoFailure as the
            // only bus event.
            bus.post(
                ClientAuthGeoFailure(flowIdentifier = failure.requestFlowIdentifier)
            )
            return
        }

        // A retry is parked only for connection failures, and only when no RequestLicense is
        // already sticky, so at most one waits. Its UNKNOWN_LICENSE reason means the replay takes
        // the first-fetch path, even if the failed call was a refresh.
        if (failure.isConnectionException() && bus.getStickyEvent(RequestLicense::class.java) == null) {
            bus.postSticky(
                RequestLicense(
                    reason = LicenseRequestReason.UNKNOWN_LICENSE,
                    region = region,
                    productArea = product,
                    flowIdentifier = failure.requestFlowIdentifier
                )
            )
        }

        // This is posted for every failure except the two auth cases, including connection
        // failures that also parked a sticky retry.
        bus.post(
            LicenseFetchFailed(
                data = requestInfo,
                retriableFailure = failure.retriableFailure,
                flowIdentifier = failure.requestFlowIdentifier
            )
        )
    }

    @Subscribe(genericClass = VelveTecLicenseDoc::class)
    fun onSuccessGettingLicense(success: OnSuccessfulResponse<VelveTecLicenseDoc>) {

        val velveTecLicenseDoc = success.body.apply {
            // The region is uppercased in place on the response body, so both the store and
            // LicenseAvailable see the uppercase form, such as "eu" becoming "EU".
            region = this.region.uppercase()
        }

        // A null here makes the refreshRequest check false, so an expired doc without a tag is
        // handled as a first fetch.
        val requestInfo = success.requestTag as? LicenseFetchData

        if (velveTecLicenseDoc.isLicenseExpired()) {

            // An expired license returned by a refresh is reported as ServerSentExpiredLicense. It
            // is not stored and no new request is posted, so refreshes cannot repeat endlessly.
            if (requestInfo?.refreshRequest == true) {
                callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                    region = requestInfo.region,
                    product = requestInfo.product.code,
                    error = GeolocationError.ServerSentExpiredLicense,
                    flowIdentifier = success.requestFlowIdentifier
                )
                return
            }

            // Store our license here for local storage
            licenseStore.storeLicenseData(velveTecLicenseDoc)
            // The expired doc was stored just above, so the RequestLicense handler finds it and
            // calls getNewLicense with it instead of doing a plain fetch.
            bus.post(
                RequestLicense(
                    reason = LicenseRequestReason.NEW_LICENSE_EXPIRY,
                    region = velveTecLicenseDoc.region,
                    productArea = ProductArea.fromCode(velveTecLicenseDoc.product),
                    flowIdentifier = success.requestFlowIdentifier
                )
            )
            return
        }

        // Store our license here for local storage
        licenseStore.storeLicenseData(velveTecLicenseDoc)

        // The product area is rebuilt from the doc's product code, not taken from the request tag.
        bus.post(
            LicenseAvailable(
                license = velveTecLicenseDoc.license,
                region = velveTecLicenseDoc.region,
                productArea = ProductArea.fromCode(velveTecLicenseDoc.product)
            )
        )
    }

    @Subscribe
    fun on(e: FindLicenseEvent) {

        val region = e.region
        val product = e.productArea
        val license = licenseStore.getLicense(region, product)
        val licenseExpiry = licenseStore.getLicenseExpiry(region, product)
        // Validity checks only that the license is non-null and non-empty. Expiry is checked
        // separately below, once a license exists.
        val licenseValid =
            license.isNullOrEmpty().not()

        // Request a new license if necessary
        if (!licenseValid) {
            // UNKNOWN_LICENSE is not an expiry reason, so the RequestLicense handler goes straight
            // to getLicense.
            bus.post(
                RequestLicense(
                    reason = LicenseRequestReason.UNKNOWN_LICENSE,
                    region = region,
                    productArea = product,
                    flowIdentifier = e.flowIdentifier
                )
            )
            return
        }

        // An expiry that is unreadable counts as expired, the same as one in the past. Because a
        // license exists at this point, the LOCAL_CACHE_EXPIRY request takes the refresh path with
        // the cached license.
        val licenseExpired = licenseExpiry.isInvalidOrInThePast()
        if (licenseExpired) {
            bus.post(
                RequestLicense(
                    reason = LicenseRequestReason.LOCAL_CACHE_EXPIRY,
                    region = region,
                    productArea = product,
                    flowIdentifier = e.flowIdentifier
                )
            )
            return
        }

        bus.post(
            LogEvent(
                FindLicenseEvent::class.java.simpleName,
                mapOf(
                    "message" to "Return local license",
                    "region" to region,
                    "productArea" to product.code
                )
            )
        )
        // The !! operand is non-null here, because null or empty licenses returned earlier.
        bus.post(
            LicenseAvailable(
                license = license!!,
                region = region,
                productArea = product
            )
        )
    }

    @Subscribe
    fun on(e: DeviceConnectivityEvent) {
        // If connected with a valid session and a license request sticky event is waiting,
        // execute
        if (e.isConnected && sessionStore.hasValidSession()) {

            val requestLicenseEvent =
                bus.getStickyEvent(RequestLicense::class.java)

            requestLicenseEvent?.run {
                // Re-Deliver the event plus clear the sticky event
                bus.post(this)
                // The event is re-posted first and then the sticky copy is removed, so the
                // replayed request is the only one delivered.
                bus.removeStickyEvent(RequestLicense::class.java)
            }
        }
    }
}
