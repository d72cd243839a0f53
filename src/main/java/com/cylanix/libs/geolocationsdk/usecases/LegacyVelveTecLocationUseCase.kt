/*
 * A geopacket becomes a RequestValidateGeolocation, which is checked against the current session
 * and sent through apiClient. Successful and failed VelveTec responses arrive as bus events; they
 * are normalised, stored in locationStore and turned into eligible, ineligible or failure events.
 * Eligible results schedule a delayed GeolocateUser refresh under one tag, which SdkStop and
 * Logout cancel and SdkStart rebuilds from the stored doc. Cache queries compare the stored JWT or
 * failure with the requested region, session and product, then either answer or restart
 * geolocation. Status changes go through a main-thread handler that calls the client callback,
 * stores the status and posts any chained event.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.android.awsdkutils.arch.utils.isInTheFuture
import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.awsdkutils.eventbus.ThreadType
import com.cylanix.libs.geolocationsdk.api.IVelveTecApiNetworkClient
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationInvalidation
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationRejection
import com.cylanix.libs.geolocationsdk.callbackdata.Rule
import com.cylanix.libs.geolocationsdk.callbackdata.Troubleshooter
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.events.ClientAuthGeoFailure
import com.cylanix.libs.geolocationsdk.events.CurrentGeolocationInvalidated
import com.cylanix.libs.geolocationsdk.events.EligibleJWTReceived
import com.cylanix.libs.geolocationsdk.events.FindLastKnownGeolocationStatus
import com.cylanix.libs.geolocationsdk.events.FindLastSuccessfulJWT
import com.cylanix.libs.geolocationsdk.events.GeolocateUser
import com.cylanix.libs.geolocationsdk.events.GeolocationAPIError
import com.cylanix.libs.geolocationsdk.events.GeolocationAboutToExpire
import com.cylanix.libs.geolocationsdk.events.GeolocationAvailable
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedDoc
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedEvent
import com.cylanix.libs.geolocationsdk.events.GeopacketAvailable
import com.cylanix.libs.geolocationsdk.events.IneligibleJWTReceived
import com.cylanix.libs.geolocationsdk.events.InvalidateCurrentGeolocationFromIpChange
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.events.Logout
import com.cylanix.libs.geolocationsdk.events.NoSuccessfulJWTFound
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.events.RequestValidateGeolocation
import com.cylanix.libs.geolocationsdk.events.SdkStart
import com.cylanix.libs.geolocationsdk.events.SdkStop
import com.cylanix.libs.geolocationsdk.events.StartGeolocation
import com.cylanix.libs.geolocationsdk.events.UserAuthGeoFailure
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.velvetec.LocationReason
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.libs.geolocationsdk.logging.CrossSellDetection
import com.cylanix.libs.geolocationsdk.logging.DetailedInfoEvent
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.InfoEvent
import com.cylanix.libs.geolocationsdk.logging.LocationCacheLogHelper
import com.cylanix.libs.geolocationsdk.retrofit.IVelveTecApiClient
import com.cylanix.libs.geolocationsdk.retrofit.OnFailedResponse
import com.cylanix.libs.geolocationsdk.retrofit.OnSuccessfulResponse
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore
import com.cylanix.libs.geolocationsdk.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus
import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper
import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min

/**
 * Handles VelveTec submission responses, caches the resulting JWT or failure, schedules refreshes
 * before expiry, and answers cached-status queries over the event bus.
 */
class LegacyVelveTecLocationUseCase(
    private val apiClient: IVelveTecApiNetworkClient,
    private val bus: FutureEventBus,
    private val dateHelper: IGeoUtilsDateHelper,
    private val locationStore: ILocationStore,
    private val licenseNameStore: ILicenseNameStore,
    private val sessionStore: IGeolocationSessionStore,
    private val regionStore: IRegionStore,
    private val productStore: IProductStore,
    private val callbackStore: ICallbackStore,
    private val solutionParametersStore: ISolutionParametersStore,
    private val logHandler: ILogHandler,
    private val featureFlagManager: IFeatureFlagManager
) {

    companion object {
        /**
         * Tag for the delayed refresh. scheduleRefresh posts under it, and both SdkStop and Logout
         * cancel by it, so all three must use this same constant.
         */
        const val VELVETEC_REQUEST_TAG = "VelveTecQueuedRequest"
    }

    /**
     * False until an SdkStart event arrives, and nothing here sets it back. While false, the
     * "Restart" paths of FindLastKnownGeolocationStatus only log and do not post a
     * StartGeolocation.
     */
    internal var shouldAutoRequestOnConfigSet: Boolean = false
        private set

    private val crossSellDetection = CrossSellDetection()

    private val locationCacheLogHelper = LocationCacheLogHelper()

    init {
        // Registration happens in the constructor, so every @Subscribe handler below is live as
        // soon as the instance exists.
        bus.register(this)
    }

    /**
     * Builds the rejection from the cached error reasons and user messages. A troubleshooter title
     * comes from the message title, or else from its rule split on underscores with each word
     * capitalised and a few words upper-cased. For example, "vpn_ip_detected" becomes "VPN IP
     * Detected". With neither title nor rule the title is empty. When JWTUserMessages is null, a
     * single "Unknown" non-retry troubleshooter is used. An empty list stays empty.
     */
    private fun falseResultRejection() =
        GeolocationRejection(
            message = locationStore.JWTErrorReasons ?: "unknown",
            troubleshooters = locationStore.JWTUserMessages?.map {
                Troubleshooter(
                    it.title ?: it.rule
                        ?.split("_")
                        ?.joinToString(" ") { splitString ->
                            when (splitString) {
                                "ip" -> "IP"
                                "vpn" -> "VPN"
                                "ios" -> "iOS"
                                "adb" -> "ADB"
                                else -> splitString.replaceFirstChar { firstChar ->
                                    if (firstChar.isLowerCase()) firstChar.titlecase(
                                        Locale.getDefault()
                                    ) else firstChar.toString()
                                }
                            }
                        }.orEmpty(),
                    it
                )
            }?.toList() ?: listOf(
                Troubleshooter(
                    title = "Unknown",
                    message = "",
                    rule = Rule.Unknown("empty_rule"),
                    retry = false
                )
            ),
        )

    /**
     * The map is built inside the provider lambda, so the store lookups run only when the logger
     * asks for attributes. With a null geolocation, every field is null.
     */
    private fun licenseAttributeProvider(
        geolocation: RequestGeolocation?
    ): IAttributeProvider {
        return IAttributeProvider {
            mapOf(
                "licenseDocument" to mapOf(
                    "license" to geolocation?.let {
                        // Only the middle-ellipsised license goes into the log attributes, never
                        // the full value.
                        solutionParametersStore.legacyLicenseStore.getLicense(
                            region = it.region,
                            productArea = it.productArea
                        )?.ellipsizeMiddle()
                    },
                    "expiryDate" to geolocation?.let {
                        solutionParametersStore.legacyLicenseStore.getLicenseExpiry(
                            region = it.region,
                            productArea = it.productArea
                        )
                    }?.let {
                        // Formats the expiry as UTC ISO-8601 with milliseconds and a literal Z. A
                        // new formatter is created on each call, so no SimpleDateFormat, which is
                        // not thread-safe, is shared.
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.getDefault()
                        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it)
                    },
                    "region" to geolocation?.region,
                    "product" to geolocation?.productArea?.code
                )
            )
        }
    }

    /**
     * Null fields passed through toString() log as "null". The JWT is shortened in the middle, so
     * no log carries the whole credential.
     */
    private fun mapForLocationDoc(locationDoc: LegacyVelveTecLocationDoc?) = mapOf(
        "geolocateIn" to locationDoc?.geolocateIn.toString(),
        "expires" to locationDoc?.expires.toString(),
        "errorReasons" to locationDoc?.errorReasons,
        "jwt" to locationDoc?.jwt.toString().ellipsizeMiddle(),
        "product" to locationDoc?.product,
        "result" to locationDoc?.result.toString(),
        "scheduleBuffer" to locationDoc?.scheduleBuffer.toString(),
        "sessionId" to locationDoc?.sessionId,
        "region" to locationDoc?.region,
        "transactionId" to locationDoc?.transactionId,
        "userMessages" to locationDoc?.userMessages.toString(),
        "products" to locationDoc?.allowableProducts.toString(),
    )

    private fun scheduleRefresh(
        doc: LegacyVelveTecLocationDoc,
        delay: Long
    ) {
        // The REFRESH reason marks this request as a refresh. FindLastSuccessfulJWT checks that
        // reason to post GeolocationAboutToExpire instead of GeolocationAvailable.
        val identifier = FlowIdentifier(LocationReason.REFRESH.reason)
        val delayedRequest = GeolocateUser(identifier)
        val logMap = mapForLocationDoc(doc)
        callbackStore.callback?.logEvent(
            "LegacyVelveTecLocationDoc",
            mapOf(
                "message" to "Scheduling Geolocate User Refresh",
                "details" to logMap.toString(),
                "refreshTime" to Date(System.currentTimeMillis() + delay).toString(),
                "expiryTime" to if (featureFlagManager
                        .getFeatureFlagValue(FeatureFlag.CalculateVelveTecRefreshDateFromDeviceTime).asBoolean
                ) {
                    doc.calculatedExpiry.toString()
                } else {
                    doc.expires.toString()
                }
            )
        )
        // The refresh is a future post, not a timer. Cancelling VELVETEC_REQUEST_TAG before it
        // fires drops it.
        bus.postFutureUnique(delayedRequest, delay, VELVETEC_REQUEST_TAG)
    }

    private fun scheduleRefreshAndExpiryEvents(
        doc: LegacyVelveTecLocationDoc
    ) {
        // With the flag on, the refresh is measured from the device-based calculatedExpiry set in
        // the success handler. With the flag off, the server's expires is used.
        val timeFromNow = if (featureFlagManager
                .getFeatureFlagValue(FeatureFlag.CalculateVelveTecRefreshDateFromDeviceTime).asBoolean
        ) {
            scheduleTimeFromNow(doc.calculatedExpiry, doc.scheduleBuffer)
        } else {
            scheduleTimeFromNow(doc.expires, doc.scheduleBuffer)
        }
        scheduleRefresh(doc, timeFromNow)
    }

    /**
     * Returns the time until expiry minus the buffer. For example, an expiry 60000 ms away with an
     * 18000 ms buffer gives 42000. If either value is null, the result is 0 and the refresh is
     * posted with no delay. An expiry nearer than the buffer gives a negative result.
     */
    private fun scheduleTimeFromNow(expires: Date?, buffer: Long?): Long {
        return if (expires != null && buffer != null) {
            dateHelper.timeFromNow(expires) - buffer
        } else {
            0
        }
    }

    @Subscribe(genericClass = LegacyVelveTecLocationDoc::class)
    fun on(event: OnFailedResponse<LegacyVelveTecLocationDoc>) {
        // Copies the failure's status code, auth status, body and exception into one error object
        // that is used for logging, the callback and the events.
        val apiError = GeolocationAPIError(
            code = event.httpErrorCode,
            authStatus = event.authStatus,
            error = event.errorBody,
            exception = event.exception
        )
        // The request tag is cast safely, so a tag of any other type yields null and the failure
        // is still handled, with region and product unknown.
        val requestData = event.requestTag as? IVelveTecApiClient.LegacyGeolocationDataBody

        processDecryptionFailure(event, apiError, requestData)
    }

    /**
     * Order matters: the failure is logged, then the client callback gets a classified error, and
     * then exactly one follow-up event is posted.
     */
    fun processDecryptionFailure(
        event: OnFailedResponse<LegacyVelveTecLocationDoc>,
        apiError: GeolocationAPIError,
        requestData: IVelveTecApiClient.LegacyGeolocationDataBody?
    ) {

        logHandler.log(
            event = ErrorEvent.DECRYPT_GEOPACKET,
            apiError,
            requestData ?: IAttributeProvider { emptyMap() },
            event.requestFlowIdentifier
        )

        callbackStore.callback?.locationFailureWithFlowIdentifier(
            region = requestData?.region,
            product = requestData?.product,
            error = when (event.httpErrorCode) {
                in 400..499 -> GeolocationError.SubmitWithoutRetry(apiError)
                in 500..599 -> GeolocationError.Submit(apiError)
                else -> GeolocationError.Api(apiError)
            },
            flowIdentifier = event.requestFlowIdentifier
        )

        // Invalid user or client tokens post an auth failure event and return. In these cases the
        // stored location data is left untouched and no FailedToSubmitGeoPacket is posted.
        when (event.authStatus) {
            GeoUtilsAuthStatus.USER_TOKEN_INVALID -> bus.post(UserAuthGeoFailure(event.requestFlowIdentifier))
            GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID -> bus.post(ClientAuthGeoFailure(event.requestFlowIdentifier))
            else -> {
                // Checks run in sequence and each match overwrites the last. SB error codes
                // therefore beat HTTP 403 and 422, and SB.4 beats SB.3 and SB.2. For example, a
                // 403 carrying SB.3 is reported as DECRYPTION_FAILED.
                var failureType = SubmitFailure.UNKNOWN

                if (event.hasHTTPCode(403)) {
                    failureType = SubmitFailure.USER_NOT_RECOGNISED
                }

                if (event.hasHTTPCode(422)) {
                    failureType = SubmitFailure.DATA_NOT_RECOGNISED
                }

                if (event.hasErrorCode("SB.2")) {
                    failureType = SubmitFailure.REGION_NOT_SUPPORTED
                }

                if (event.hasErrorCode("SB.3")) {
                    failureType = SubmitFailure.DECRYPTION_FAILED
                }

                if (event.hasErrorCode("SB.4")) {
                    failureType = SubmitFailure.SESSION_MISMATCH
                }

                // Picks the first error with a non-blank summary or message. The rule sent below
                // prefers the summary whenever it is non-null.
                val error = event.errorBody?.errors?.firstOrNull {
                    it.summary.isNotNullOrBlank() || it.message.isNotNullOrBlank()
                }

                // Cached data is cleared before the failure event goes out. A lookup started by
                // that event then finds neither an old JWT nor an old failure.
                locationStore.forgetAllLocationData()

                bus.post(
                    FailedToSubmitGeoPacket(
                        reason = failureType,
                        retriableFailure = event.retriableFailure,
                        errorRule = error?.let { it.summary ?: it.message },
                        flowIdentifier = event.requestFlowIdentifier
                    )
                )
            }
        }
    }

    internal fun processGeolocationDoc(
        locationDoc: LegacyVelveTecLocationDoc,
        velveTecRequestData: RequestGeolocation?,
        flowIdentifier: FlowIdentifier
    ) {
        // The buffer must be set before the doc is stored and scheduled, because
        // scheduleTimeFromNow reads doc.scheduleBuffer.
        locationDoc.scheduleBuffer = scheduleBuffer(locationDoc.geolocateIn)

        locationStore.storeLocationData(locationDoc)

        // Under the V2 service flag, the receive event is logged without license attributes.
        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
            logHandler.log(
                event = InfoEvent.SDK_RECEIVE_GEOPACKET,
                flowIdentifier
            )
        } else {
            logHandler.log(
                event = InfoEvent.SDK_RECEIVE_GEOPACKET,
                flowIdentifier,
                licenseAttributeProvider(velveTecRequestData)
            )
        }
        if (locationDoc.result) {
            // Only eligible results schedule a refresh; ineligible ones are cached but never
            // refreshed here.
            scheduleRefreshAndExpiryEvents(locationDoc)

            // A session mismatch, including having no valid session at all, is only logged.
            // EligibleJWTReceived is still posted afterwards.
            if (!sessionStore.hasValidSession() || locationDoc.sessionId != sessionStore.getSession().sessionId)
                callbackStore.callback?.logEvent(
                    "LegacyVelveTecLocationDoc",
                    mapOf(
                        "message" to "VelveTec Submission Completed Eligible JWT Session Mismatch",
                        "details" to mapForLocationDoc(locationDoc).toString(),
                        "storedSessionID" to if (sessionStore.hasSession())
                            sessionStore.getSession().sessionId
                        else
                            "empty"
                    )
                )

            bus.post(EligibleJWTReceived(locationDoc, flowIdentifier))
        } else {
            callbackStore.callback?.logEvent(
                "LegacyVelveTecLocationDoc",
                mapOf(
                    "message" to "VelveTec Submission Completed Ineligible JWT",
                    "details" to mapForLocationDoc(locationDoc).toString()
                )
            )
            bus.post(IneligibleJWTReceived(locationDoc, flowIdentifier))
        }
    }

    /**
     * geolocateIn is in seconds; the result is milliseconds. The buffer is the smallest of 30% of
     * geolocateIn, 10% plus 20 s, and 120 s. 60 gives min(18, 26, 120) = 18000 ms. 300 gives
     * min(90, 50, 120) = 50000 ms. 2000 gives 120000 ms. The 30% rule applies up to 100 s and the
     * cap from 1000 s. Null or non-positive input gives 0.
     */
    fun scheduleBuffer(geolocateIn: Int?): Long {
        return if (geolocateIn != null && geolocateIn > 0) {
            val prop = 0.3f
            val buffer30 = geolocateIn * prop
            val buffer10Plus20 = (geolocateIn * 0.1f + 20f)
            val longestValidRefreshBuffer = 120
            val buffer = min(buffer30, min(buffer10Plus20, longestValidRefreshBuffer.toFloat()))
            (buffer * 1000).toLong()
        } else {
            0
        }
    }

    @Subscribe(genericClass = LegacyVelveTecLocationDoc::class)
    fun on(event: OnSuccessfulResponse<LegacyVelveTecLocationDoc>) {
        // The response body is changed in place before processing, so the stored doc carries the
        // normalised region and session.
        val doc = event.body.apply {
            // Only a region from the response is upper-cased. Otherwise the request's license name
            // is used, and then the stored license name.
            region =
                region?.uppercase() ?: event.geoRequestData?.licenseName ?: licenseNameStore.licenseName
            // The session id falls back to the request's session id, and then to an empty string.
            sessionId = sessionId ?: event.geoRequestData?.sessionId ?: ""
            ipAddress?.let { ipAddress ->
                bus.post(
                    LogEvent(
                        "Received JWT IP Address",
                        mapOf("JWT IP" to ipAddress)
                    )
                )
            }
            if (featureFlagManager
                    .getFeatureFlagValue(FeatureFlag.CalculateVelveTecRefreshDateFromDeviceTime).asBoolean
            ) {
                // Expiry is counted from the device time captured when the geopacket was sent for
                // validation, or from now if none was captured. geolocateIn defaults to 30 s. For
                // example, a snapshot of T with geolocateIn 300 gives T + 300000 ms.
                val snapshot = event.geoRequestData?.deviceTimeSnapshot ?: System.currentTimeMillis()
                calculatedExpiry = (snapshot + ((geolocateIn ?: 30) * 1000).toLong())
                    .let { Date(it) }
            }
        }

        processGeolocationDoc(doc, event.geoRequestData, event.requestFlowIdentifier)
    }

    @Subscribe
    fun on(event: GeopacketAvailable) {
        // Without a valid session the geopacket is dropped silently: no validation and no failure
        // event.
        if (sessionStore.hasValidSession()) {
            bus.getStickyEvent(RequestGeolocation::class.java)?.let { request ->
                // Ensure the deviceTimeSnapshot is provided each time the velvetec is validated
                if (featureFlagManager
                        .getFeatureFlagValue(FeatureFlag.CalculateVelveTecRefreshDateFromDeviceTime).asBoolean
                ) {
                    request.snapshotDeviceTime()
                }
                // The sticky RequestGeolocation supplies region, product and session. If none is
                // sticky, FailedToProcessGeoPacket is posted instead.
                bus.post(RequestValidateGeolocation(event.geoClientPayload, request, event.flowIdentifier))
            } ?: bus.post(FailedToProcessGeoPacket(event.flowIdentifier))
        }
    }

    @Subscribe
    fun on(event: RequestValidateGeolocation) {
        // The session is compared when the request is handled, not when it was created. A session
        // that changed in between reports LocationSessionIDMismatch and nothing is sent.
        if (event.valuesForPayload.sessionId != sessionStore.getSession().sessionId) {
            callbackStore.callback?.locationFailureWithFlowIdentifier(
                region = event.valuesForPayload.region,
                product = event.valuesForPayload.productArea.name,
                error = GeolocationError.LocationSessionIDMismatch,
                flowIdentifier = event.flowIdentifier
            )
        } else {
            if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
                // The V2 path sends the primary solution document's solution, or the VelveTec key
                // when there is none.
                apiClient.postCreateJwt(
                    values = event.valuesForPayload,
                    solution = solutionParametersStore.primarySolutionDocument?.solution
                        ?: SupportedSolutions.VelveTec.solutionKey,
                    geoPacket = event.velvetecPayload,
                    flowIdentifier = event.flowIdentifier
                )
            } else {
                apiClient.postLocationData(
                    values = event.valuesForPayload,
                    velveTecPayload = event.velvetecPayload,
                    flowIdentifier = event.flowIdentifier
                )
            }
        }
    }

    /**
     * Only the current license name is answered from cache. The order is: a matching eligible
     * unexpired JWT, then a matching stored failure, then a matching ineligible JWT, then a
     * restart. An expired eligible JWT matches no cache branch and restarts.
     */
    @Subscribe
    fun on(event: FindLastKnownGeolocationStatus) {
        if (event.region == licenseNameStore.licenseName) {
            val jwt = locationStore.JWT

            if (!jwt.isNullOrBlank() &&
                locationStore.JWTRegion == event.region &&
                locationStore.JWTSession == event.sessionId &&
                locationStore.JWTResult == true &&
                locationStore.JWTExpiry.isInTheFuture()
            ) {
                bus.post(
                    LogEvent(
                        "FindLastKnownGeolocationStatus",
                        mapOf(
                            "message" to "Return local JWT true",
                            "licenseName" to event.region,
                            "session" to event.sessionId
                        )
                    )
                )
                bus.post(
                    GeolocationAvailable(
                        jwt = jwt,
                        licenseName = event.region,
                        product = event.productArea.code,
                        flowIdentifier = event.flowIdentifier
                    )
                )
            } else {
                val locationFailure = locationStore.locationFailure
                if (locationFailure != null &&
                    locationStore.locationFailureRegion == event.region &&
                    locationStore.locationFailureSession == event.sessionId
                ) {
                    bus.post(
                        LogEvent(
                            "FindLastKnownGeolocationStatus",
                            mapOf(
                                "message" to "Return local failure",
                                "errorCode" to locationFailure.errorCode.toString(),
                                "licenseName" to event.region,
                                "session" to event.sessionId
                            )
                        )
                    )
                    // The stored failure object itself is re-posted as the event, so listeners
                    // receive the cached failure as if it were new.
                    bus.post(locationFailure)
                } else if (!jwt.isNullOrBlank() &&
                    locationStore.JWTRegion == event.region &&
                    locationStore.JWTSession == event.sessionId &&
                    locationStore.JWTResult == false
                ) {
                    bus.post(
                        LogEvent(
                            "FindLastKnownGeolocationStatus",
                            mapOf(
                                "message" to "Return local JWT false",
                                "licenseName" to event.region,
                                "session" to event.sessionId
                            )
                        )
                    )
                    // An ineligible JWT is still returned as GeolocationAvailable. The
                    // GeolocationAvailable handler sees JWTResult false and reports a rejection
                    // with NOT_VERIFIED.
                    bus.post(
                        GeolocationAvailable(
                            jwt = jwt,
                            licenseName = event.region,
                            product = event.productArea.code,
                            flowIdentifier = event.flowIdentifier
                        )
                    )
                } else {
                    bus.post(
                        LogEvent(
                            "FindLastKnownGeolocationStatus",
                            mapOf(
                                "message" to "Restart",
                                "licenseName" to (event.region ?: ""),
                                "session" to event.sessionId
                            )
                        )
                    )

                    // Posted sticky so later readers, such as the GeolocationFailedEvent handler,
                    // can take region and session from it. The region is the stored license name.
                    if (shouldAutoRequestOnConfigSet) {
                        bus.postSticky(
                            StartGeolocation(
                                region = licenseNameStore.licenseName,
                                sessionId = event.sessionId,
                                productArea = event.productArea,
                                flowIdentifier = FlowIdentifier(LocationReason.SAME_SESSION.reason)
                            )
                        )
                    }
                }
            }
        } else {
            // A region other than the current license name always takes the restart path, without
            // checking the cache.
            bus.post(
                LogEvent(
                    "FindLastKnownGeolocationStatus",
                    mapOf(
                        "message" to "Restart",
                        "licenseName" to (event.region ?: ""),
                        "session" to event.sessionId
                    )
                )
            )

            if (shouldAutoRequestOnConfigSet) {
                bus.postSticky(
                    StartGeolocation(
                        region = licenseNameStore.licenseName,
                        sessionId = event.sessionId,
                        productArea = event.productArea,
                        flowIdentifier = FlowIdentifier(LocationReason.SAME_SESSION.reason)
                    )
                )
            }
        }
    }

    @Subscribe
    fun on(event: FindLastSuccessfulJWT) {
        // A match requires a non-blank JWT, an eligible result, the same region and session, and
        // validity for the requested product. Expiry is checked separately so an expired match can
        // be told apart from no match.
        val jwt = locationStore.JWT
        val matchLocalJwtData = !jwt.isNullOrBlank() &&
            locationStore.JWTResult == true &&
            locationStore.JWTRegion == event.region &&
            locationStore.JWTSession == event.sessionId &&
            locationStore.isValidForProduct(event.product)

        val isLocalJwtInFuture = locationStore.JWTExpiry.isInTheFuture()

        if (jwt.isNotNullOrBlank() && matchLocalJwtData && isLocalJwtInFuture) {
            // Cross-sell logging runs only when a valid cached JWT is being reused.
            crossSellDetection.detectAndLogCrossSell(locationStore, event, logHandler)

            // Refresh flows post GeolocationAboutToExpire instead of handing back the still-valid
            // JWT.
            if (event.flowIdentifier.reason == LocationReason.REFRESH.reason) {
                bus.post(
                    GeolocationAboutToExpire(
                        region = event.region,
                        sessionId = event.sessionId,
                        product = event.product
                    )
                )
            } else {
                bus.post(
                    LogEvent(
                        "FindLastSuccessfulJWT",
                        mapOf(
                            "message" to "Return local JWT",
                            "licenseName" to event.region,
                            "session" to event.sessionId
                        )
                    )
                )
                bus.post(
                    GeolocationAvailable(
                        jwt = jwt,
                        licenseName = event.region,
                        product = event.product,
                        flowIdentifier = event.flowIdentifier
                    )
                )
            }
        } else {
            // Only a JWT that matched everything but had expired notifies the client with
            // EXPIRED_BEFORE_REFRESH. Mismatches go straight to clearing.
            if (matchLocalJwtData) {
                callbackStore.callback?.logEvent(
                    "FindLastSuccessfulJWT",
                    mapOf(
                        "message" to "Found Expired JWT",
                        "details" to mapForLocationDoc(locationStore.legacyVelveTecLocationDoc).toString()
                    )
                )
                callbackStore.callback?.geolocationInvalidated(
                    event.region,
                    locationStore.allowableProducts,
                    GeolocationInvalidation.EXPIRED_BEFORE_REFRESH
                )
            }
            // The cache state is logged before it is cleared, so the log shows what was invalid.
            // Every miss clears all location data and posts NoSuccessfulJWTFound.
            locationCacheLogHelper.logCacheInvalid(locationStore, event, logHandler)
            locationStore.forgetAllLocationData()
            bus.post(
                NoSuccessfulJWTFound(
                    region = event.region,
                    sessionId = event.sessionId,
                    product = event.product
                )
            )
        }
    }

    @Subscribe
    fun on(event: InvalidateCurrentGeolocationFromIpChange) {
        // The client is notified for the stored JWT's region and products before any check, even
        // when the event's license name differs.
        callbackStore.callback?.geolocationInvalidated(
            generatedInAndUsableForRegion = locationStore.JWTRegion,
            usableForProducts = locationStore.allowableProducts,
            invalidatedForReason = GeolocationInvalidation.IP_ADDRESS_CHANGED
        )

        // Cached data is cleared only when the license name matches the region of the stored JWT
        // or the stored failure. CurrentGeolocationInvalidated is posted either way.
        if (event.licenseName == locationStore.JWTRegion || event.licenseName == locationStore.locationFailureRegion) {
            locationStore.forgetAllLocationData()
        }

        bus.post(
            CurrentGeolocationInvalidated(
                licenseName = event.licenseName,
                flowIdentifier = event.flowIdentifier
            )
        )
    }

    @Subscribe
    fun on(ignored: Logout) {
        // Clears the cache and cancels any pending refresh before reporting LOGGED_OUT. Region and
        // product come from the stores, with region falling back to "Unknown".
        locationStore.forgetAllLocationData()
        bus.cancelFuture(VELVETEC_REQUEST_TAG)
        bus.post(
            GeolocationStatusChange(
                status = LocationStatus.LOGGED_OUT,
                region = regionStore.region ?: "Unknown",
                product = productStore.product.code,
                flowIdentifier = FlowIdentifier("Ignored: Logged Out")
            )
        )
    }

    @Subscribe
    fun on(event: GeolocationFailedEvent) {
        val startEvent = bus.getStickyEvent(StartGeolocation::class.java)
        // A failure is cached only while a StartGeolocation is sticky, under that event's region
        // and session, which are the keys FindLastKnownGeolocationStatus compares. SESSION_NONE
        // and USER_UNAUTHORISED are never cached.
        startEvent?.let { startGeolocationEvent ->
            if (event.errorCode != LocationError.SESSION_NONE.code && event.errorCode != LocationError.USER_UNAUTHORISED.code) {
                locationStore.storeLocationFailure(
                    GeolocationFailedDoc(
                        event = event,
                        region = startGeolocationEvent.region,
                        sessionId = startGeolocationEvent.sessionId
                    )
                )
            }
        }

        // The ERROR status is posted for every failure. Without a start event, region and product
        // fall back to unknown values.
        bus.post(
            GeolocationStatusChange(
                status = LocationStatus.ERROR,
                region = startEvent?.region ?: "Unknown",
                product = startEvent?.productArea?.code ?: ProductArea.Unknown.code,
                flowIdentifier = event.flowIdentifier
            )
        )
    }

    @Subscribe
    fun on(event: GeolocationAvailable) {
        // The decision reads the stored JWTResult, not the event. A false or null result gives a
        // rejection built from the cached reasons, followed by NOT_VERIFIED.
        if (locationStore.JWTResult == true) {
            bus.post(
                GeolocationStatusChange(
                    status = LocationStatus.VERIFIED,
                    region = event.licenseName,
                    product = event.product,
                    flowIdentifier = event.flowIdentifier
                )
            )
        } else {
            callbackStore.callback?.geolocationRejected(
                region = event.licenseName,
                product = event.product,
                rejection = falseResultRejection()
            )
            bus.post(
                GeolocationStatusChange(
                    status = LocationStatus.NOT_VERIFIED,
                    region = event.licenseName,
                    product = event.product,
                    flowIdentifier = event.flowIdentifier
                )
            )
        }
    }

    /**
     * Runs on the main thread, so the client callbacks here are made from it.
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(event: GeolocationStatusChange) {
        when (event.status) {
            LocationStatus.IN_PROGRESS -> {
                // Manually requested geolocations do not trigger the in-progress callback.
                if (!event.isManualGeolocationRequested) {
                    callbackStore.callback?.locationInProgress(
                        region = event.region,
                        product = event.product
                    )
                }
            }

            LocationStatus.VERIFIED -> {
                // The passed callback receives the stored JWT, not one carried by the event.
                callbackStore.callback?.geolocationPassed(
                    region = event.region,
                    product = event.product,
                    jwt = locationStore.JWT.toString()
                )
                logHandler.log(
                    event = DetailedInfoEvent.SDK_RETURN_GEOLOCATION,
                    event.flowIdentifier
                )
            }
            else -> { /* Do nothing */
            }
        }

        // The status is stored for every value, after the callbacks. Any chained nextEvent is
        // posted only after that, so it follows the updated status.
        locationStore.storeLocationStatus(event.status)
        event.nextEvent?.let { bus.post(it) }
    }

    @Subscribe
    fun on(event: SdkStop) {
        callbackStore.callback?.logEvent(
            "SdkStop",
            mapOf("message" to "Cancelling Scheduled Geolocate User Refresh")
        )
        // Only the scheduled refresh is cancelled; cached location data stays, and SdkStart can
        // reschedule from it.
        bus.cancelFuture(VELVETEC_REQUEST_TAG)
    }

    @Subscribe
    fun on(event: SdkStart) {
        // SdkStart follows the first valid config: from then on a restart requests geolocation.
        shouldAutoRequestOnConfigSet = true
        // Rebuilds the refresh from the stored doc if it is eligible. The delay comes from its
        // saved expiry and buffer, so a doc that is already near expiry is refreshed at once.
        locationStore.legacyVelveTecLocationDoc?.let { storedDoc ->
            if (storedDoc.result) {
                scheduleRefreshAndExpiryEvents(storedDoc)
            }
        }
    }
}
