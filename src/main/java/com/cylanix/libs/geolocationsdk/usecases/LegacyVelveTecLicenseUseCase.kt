package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.android.awsdkutils.arch.utils.isInvalidOrInThePast
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.libs.geolocationsdk.api.IVelveTecApiNetworkClient
import com.cylanix.libs.geolocationsdk.api.LegacyVelveTecLicenseFetchData
import com.cylanix.libs.geolocationsdk.api.LegacyVelveTecLicenseFetchFailed
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.VelveTecLicenseDoc
import com.cylanix.libs.geolocationsdk.events.ClientAuthGeoFailure
import com.cylanix.libs.geolocationsdk.events.FindLicenseEvent
import com.cylanix.libs.geolocationsdk.events.GeolocationAPIError
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedErrorMessage
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedEvent
import com.cylanix.libs.geolocationsdk.events.LicenseAvailable
import com.cylanix.libs.geolocationsdk.events.LicenseRequestReason
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.events.RequestLicense
import com.cylanix.libs.geolocationsdk.events.UserAuthGeoFailure
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.network.DeviceConnectivityEvent
import com.cylanix.libs.geolocationsdk.retrofit.OnFailedResponse
import com.cylanix.libs.geolocationsdk.retrofit.OnSuccessfulResponse
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.utils.Constants
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus

/**
 * Manages fetching and refreshing of geolocation license data and communicates with the API client.
 */
class LegacyVelveTecLicenseUseCase(
    private val apiClient: IVelveTecApiNetworkClient,
    private val bus: FutureEventBus,
    private val solutionParametersStore: ISolutionParametersStore,
    private val sessionStore: IGeolocationSessionStore,
    private val regionStore: IRegionStore,
    private val productStore: IProductStore,
    private val callbackStore: ICallbackStore,
    private val logHandler: ILogHandler,
    private val featureFlagManager: IFeatureFlagManager
) {

    init {
        // Registering here means handlers receive bus events as soon as the instance is
        // constructed.
        bus.register(this)
    }

    // Region Events
    /**
     * Handles license request events dispatching to either refresh license or get license.
     *
     * @param requestLicense the {@link RequestLicense} to handle
     */
    @Subscribe
    fun on(requestLicense: RequestLicense) {
        // A request without a region is dropped with no log, fetch or error.
        val region = requestLicense.region ?: return
        val product = requestLicense.productArea
        if (requestLicense.reason == LicenseRequestReason.GC_LICENSE_EXPIRY ||
            requestLicense.reason == LicenseRequestReason.LOCAL_CACHE_EXPIRY ||
            requestLicense.reason == LicenseRequestReason.NEW_LICENSE_EXPIRY
        ) {
            // getting a stored license to allow request for new license
            val license = solutionParametersStore.legacyLicenseStore.getLicense(region, product)
            if (license != null) {
                // refresh/update license
                bus.post(LogEvent("RequestLicense",mapOf("message" to "Request Update / Refresh License", "region" to region, "productArea" to product.code)))
                // The license is read before its stored data is forgotten, because the refresh
                // call needs the old license value passed in.
                solutionParametersStore.legacyLicenseStore.forgetLicenseData(region, product)
                apiClient.getNewLicense(region, product, license, requestLicense.flowIdentifier)
                return
            }
        }
        // normal get license
        bus.post(LogEvent("RequestLicense",mapOf("message" to "Request Get license", "region" to region, "productArea" to product.code)))
        // Stored data for this region and product is cleared before every fetch, not only before
        // refreshes.
        solutionParametersStore.legacyLicenseStore.forgetLicenseData(region, product)
        apiClient.getLicense(region, product, requestLicense.flowIdentifier)
    }

    /**
     * Handles a call to get license that failed for any reason, logs and sends and error.
     *
     * @param failedResponse the response that failed
     */
    @Subscribe(genericClass = VelveTecLicenseDoc::class)
    fun onFailedGettingLicense(failedResponse: OnFailedResponse<VelveTecLicenseDoc>) {
        // Without a fetch-data tag, the current region and product stores are used and the failure
        // is treated as a first fetch, not a refresh.
        val data = failedResponse.requestTag as? LegacyVelveTecLicenseFetchData
            ?: LegacyVelveTecLicenseFetchData(false, regionStore.region, productStore.product)
        val region = data.region
        val product = data.product
        val wrappedException = GeolocationAPIError(
            failedResponse.httpErrorCode,
            failedResponse.authStatus,
            failedResponse.errorBody,
            failedResponse.exception
        )
        logHandler.log(
            ErrorEvent.RETRIEVE_LICENSE,
            failedResponse.requestFlowIdentifier,
            wrappedException,
            data
        )
        // The callback hears of every failure, including auth failures that return early below.
        callbackStore.callback?.apply {
            locationFailureWithFlowIdentifier(
                region,
                product.code,
                when (failedResponse.httpErrorCode) {
                    in 400..499 -> {
                        if (data.refreshRequest) {
                            GeolocationError.RefreshLicenseWithoutRetry(wrappedException)
                        } else {
                            GeolocationError.FetchLicenseWithoutRetry(wrappedException)
                        }
                    }

                    in 500..599 -> {
                        if (data.refreshRequest) {
                            GeolocationError.RefreshLicense(wrappedException)
                        } else {
                            GeolocationError.FetchLicense(wrappedException)
                        }
                    }

                    else -> {
                        GeolocationError.Api(wrappedException)
                    }
                },
                failedResponse.requestFlowIdentifier
            )
        }
        when {
            // Auth failures return here, so no LegacyVelveTecLicenseFetchFailed is posted for
            // them.
            failedResponse.authStatus == GeoUtilsAuthStatus.USER_TOKEN_INVALID -> {
                bus.post(UserAuthGeoFailure(failedResponse.requestFlowIdentifier))
                return
            }

            failedResponse.authStatus == GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID -> {
                bus.post(ClientAuthGeoFailure(failedResponse.requestFlowIdentifier))
                return
            }

            failedResponse.isConnectionException -> {
                // For connection exceptions, we want to wait for change in network connectivity before retrying
                if (bus.getStickyEvent(RequestLicense::class.java) == null) {
                    bus.postSticky(
                        RequestLicense(
                            LicenseRequestReason.UNKNOWN_LICENSE,
                            region,
                            product,
                            failedResponse.requestFlowIdentifier
                        )
                    )
                }
            }
        }
        bus.post(
            LegacyVelveTecLicenseFetchFailed(
                data,
                failedResponse.retriableFailure,
                failedResponse.requestFlowIdentifier
            )
        )
    }

    /**
     * Handles a successful fetch of the license, stores it and sends out the appropriate following
     * events.
     *
     * @param successfulResponse the success response
     */
    @Subscribe(genericClass = VelveTecLicenseDoc::class)
    fun onSuccessGettingLicense(successfulResponse: OnSuccessfulResponse<VelveTecLicenseDoc>) {
        val region: String
        // The region is uppercased in the body itself, so the stored data, the re-request and
        // LicenseAvailable all use the uppercase form.
        successfulResponse.body.region = successfulResponse.body.region.uppercase()
        val requestInfo = successfulResponse.requestTag as? LegacyVelveTecLicenseFetchData
        region = successfulResponse.body.region
        // A missing or wrongly typed request tag counts as a first fetch, so an expired license
        // then triggers one refresh rather than an error.
        if (successfulResponse.body.isLicenseExpired) {
            // if expired and this was already a refresh request
            if (requestInfo != null && requestInfo.refreshRequest) {
                // We were told the license that we got from the server is expired when we refreshed on expiry. Should NEVER occur!
                callbackStore.callback?.locationFailureWithFlowIdentifier(
                    requestInfo.region,
                    requestInfo.product.code,
                    GeolocationError.ServerSentExpiredLicense,
                    successfulResponse.requestFlowIdentifier
                )
                // The expired license is not stored, so the cached license from before the refresh
                // is not replaced.
                return
            }
            // refresh immediately with new license expiry
            solutionParametersStore.legacyLicenseStore.storeLicenseData(successfulResponse.body)
            // The store above has to happen first: the RequestLicense handler only takes the
            // refresh path when it finds a stored license for this region and product.
            bus.post(
                RequestLicense(
                    LicenseRequestReason.NEW_LICENSE_EXPIRY,
                    region,
                    ProductArea.fromCode(successfulResponse.body.product),
                    successfulResponse.requestFlowIdentifier
                )
            )
        } else {
            // all ok, store and send out the license
            solutionParametersStore.legacyLicenseStore.storeLicenseData(successfulResponse.body)
            bus.post(
                LicenseAvailable(
                    successfulResponse.body.license,
                    region,
                    ProductArea.fromCode(successfulResponse.body.product),
                    successfulResponse.requestFlowIdentifier
                )
            )
        }
    }

    /**
     * Looks up the stored license for a region and product and sends it out if it is still valid,
     * otherwise requests a new one.
     *
     * @param findLicenseEvent the {@link FindLicenseEvent} to use as the event details to send the
     * response to
     */
    @Subscribe
    fun on(findLicenseEvent: FindLicenseEvent) {
        // If feature flag is enabled, then it should not call the velvetec action
        if(!featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean){
            val region = findLicenseEvent.region
            val productArea = findLicenseEvent.productArea
            val velveTecLicense = solutionParametersStore.legacyLicenseStore.getLicense(region, productArea)
            val velveTecLicenseExpiry = solutionParametersStore.legacyLicenseStore.getLicenseExpiry(region, productArea)
            // An empty stored license is treated the same as no license and triggers a fresh get
            // rather than a refresh.
            if (velveTecLicense != null && velveTecLicense.isNotEmpty()) {
                if (velveTecLicenseExpiry.isInvalidOrInThePast()) {
                    // The cached expiry is missing or already past, so request a new license
                    bus.post(
                        RequestLicense(
                            LicenseRequestReason.LOCAL_CACHE_EXPIRY,
                            region,
                            productArea,
                            findLicenseEvent.flowIdentifier
                        )
                    )
                } else {
                    // The cached license is returned only while its stored expiry is valid and in
                    // the future.
                    bus.post(LogEvent("FindLicenseEvent",mapOf("message" to "Return local license", "region" to region, "productArea" to productArea.code)))
                    bus.post(LicenseAvailable(velveTecLicense, region, productArea, findLicenseEvent.flowIdentifier))
                }
            } else {
                bus.post(
                    RequestLicense(
                        LicenseRequestReason.UNKNOWN_LICENSE,
                        region,
                        productArea,
                        findLicenseEvent.flowIdentifier
                    )
                )
            }
        }
    }

    // Session Events
    /**
     * Handles when connected to the network.
     *
     * @param connectivityEvent the current connectivity event
     */
    @Subscribe
    fun on(connectivityEvent: DeviceConnectivityEvent) {
        // If feature flag is enabled, then it should not call the velvetec action
        val isFeatureFlagEnabled = featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean
        // While the flag is on, a pending sticky request stays in place and is not replayed.
        if(!isFeatureFlagEnabled){
            // A reconnect with no valid session leaves the pending request for a later
            // connectivity event.
            if (connectivityEvent.isConnected && sessionStore.hasValidSession()) {
                // Process a request that may have come in when we were disconnected
                bus.getStickyEvent(RequestLicense::class.java)?.apply {
                    // The pending request is posted once and then removed, so later reconnects do
                    // not replay it again.
                    bus.post(this)
                    bus.removeStickyEvent(RequestLicense::class.java)
                }
            }
        }
    }

    // Error Events
    /**
     * Handles a failed attempt to get a new or refreshed license.
     *
     * @param failedEvent details of the failed get/refresh of license
     */
    @Subscribe
    fun on(failedEvent: LegacyVelveTecLicenseFetchFailed) {
        // Without a valid session, a failed fetch produces no GeolocationFailedEvent.
        if (sessionStore.hasValidSession()) {
            // Example: a refresh that failed in a retriable way gives code 709, and a first fetch
            // that cannot be retried gives 706.
            val error: LocationError = if (failedEvent.data.refreshRequest) {
                if (failedEvent.retriableFailure) {
                    LocationError.REFRESH_LICENSE_FAIL_RETRIABLE
                } else {
                    LocationError.REFRESH_LICENSE_FAIL
                }
            } else {
                if (failedEvent.retriableFailure) {
                    LocationError.GET_LICENSE_FAIL_RETRIABLE
                } else {
                    LocationError.GET_LICENSE_FAIL
                }
            }
            bus.post(
                GeolocationFailedEvent(
                    error.code,
                    GeolocationFailedErrorMessage(
                        "We cannot verify your location",
                        Constants.genericErrorMessage,
                        null,
                        true
                    ),
                    failedEvent.flowIdentifier
                )
            )
        }
    }
}
