/*
 * Handles event-bus messages for a geolocation flow. It turns API responses into a stored location
 * document and schedules a delayed refresh request. It then reports outcomes as status changes and
 * client callbacks. A successful response passes through processGeolocationDoc, which stores the
 * document and posts an eligible or ineligible event; GeolocationAvailable then either triggers a
 * store-JWT call or a status change, and GeolocationStatusChange notifies the callback and records
 * the status. Handlers share the locationStore, the sticky StartGeolocation and
 * RequestVelveTecGeolocation events, and the shouldAutoRequestOnConfigSet flag, and scheduling and
 * cancelling refreshes both use VELVETEC_REQUEST_TAG.
 */
package com.cylanix.android.awgeolocation.usecases

import com.cylanix.libs.geolocationsdk.usecases.SubmitFailure

import com.cylanix.libs.geolocationsdk.usecases.LocationError

import androidx.annotation.VisibleForTesting

import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient
import com.cylanix.android.awgeolocation.callbackdata.GeolocationError
import com.cylanix.android.awgeolocation.callbackdata.GeolocationRejection
import com.cylanix.android.awgeolocation.callbackdata.Rule
import com.cylanix.android.awgeolocation.callbackdata.Troubleshooter
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.docs.VelveTecLocationDoc
import com.cylanix.android.awgeolocation.events.ClientAuthGeoFailure
import com.cylanix.android.awgeolocation.events.CurrentGeolocationInvalidated
import com.cylanix.android.awgeolocation.events.EligibleJWTReceived
import com.cylanix.android.awgeolocation.events.FindLastKnownGeolocationStatus
import com.cylanix.android.awgeolocation.events.FindLastSuccessfulJWT
import com.cylanix.android.awgeolocation.events.GeolocateUser
import com.cylanix.android.awgeolocation.events.GeolocationAPIError
import com.cylanix.android.awgeolocation.events.GeolocationAboutToExpire
import com.cylanix.android.awgeolocation.events.GeolocationAvailable
import com.cylanix.android.awgeolocation.events.GeolocationFailedDoc
import com.cylanix.android.awgeolocation.events.GeolocationFailedEvent
import com.cylanix.android.awgeolocation.events.GeopacketAvailable
import com.cylanix.android.awgeolocation.events.IneligibleJWTReceived
import com.cylanix.android.awgeolocation.events.InvalidateCurrentGeolocation
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.libs.geolocationsdk.events.Logout
import com.cylanix.android.awgeolocation.events.NoSuccessfulJWTFound
import com.cylanix.android.awgeolocation.events.RequestVelveTecGeolocation
import com.cylanix.android.awgeolocation.events.RequestValidateGeolocation
import com.cylanix.libs.geolocationsdk.events.SdkStart
import com.cylanix.libs.geolocationsdk.events.SdkStop
import com.cylanix.android.awgeolocation.events.StartGeolocation
import com.cylanix.android.awgeolocation.events.UserAuthGeoFailure
import com.cylanix.libs.geolocationsdk.velvetec.LocationReason
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.android.awgeolocation.logging.CrossSellDetection
import com.cylanix.android.awgeolocation.logging.DetailedInfoEvent
import com.cylanix.android.awgeolocation.logging.ErrorEvent
import com.cylanix.android.awgeolocation.logging.FlowIdentifier
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.logging.InfoEvent
import com.cylanix.android.awgeolocation.logging.LocationCacheLogHelper
import com.cylanix.android.awgeolocation.retrofit.IVelveTecApiClient
import com.cylanix.android.awgeolocation.retrofit.OnFailedResponse
import com.cylanix.android.awgeolocation.retrofit.OnSuccessfulResponse
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore
import com.cylanix.android.awgeolocation.store.ILicenseStore
import com.cylanix.android.awgeolocation.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.android.awgeolocation.utils.ellipsizeMiddle
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus
import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper
import com.cylanix.android.awsdkutils.arch.utils.isInTheFuture
import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.awsdkutils.eventbus.ThreadType

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min

/**
 * Holds no location data of its own: every handler reads or writes the injected stores, and
 * results leave only through bus posts and the callback from callbackStore.
 */
class VelveTecLocationUseCase(
    private val apiClient: IGeolocationApiNetworkClient,
    private val bus: FutureEventBus,
    private val dateHelper: IGeoUtilsDateHelper,
    private val locationStore: ILocationStore,
    private val licenseNameStore: ILicenseNameStore,
    private val sessionStore: IGeolocationSessionStore,
    private val regionStore: IRegionStore,
    private val productStore: IProductStore,
    private val callbackStore: ICallbackStore,
    private val licenseStore: ILicenseStore,
    private val logHandler: ILogHandler,
) {

    /**
     * Stays false until an SdkStart event arrives; after that, a FindLastKnownGeolocationStatus
     * that finds nothing usable posts a sticky StartGeolocation. Only this class can set it.
     */
    internal var shouldAutoRequestOnConfigSet = false
        private set

    /**
     * Used only when a cached JWT is returned by the FindLastSuccessfulJWT handler, to log
     * cross-sell cases.
     */
    private val crossSellDetection = CrossSellDetection()
    /**
     * Used only when the FindLastSuccessfulJWT handler rejects the cached data, before that data
     * is wiped.
     */
    private val locationCacheLogHelper = LocationCacheLogHelper()

    /**
     * Property initialisers declared above run before this block, so both helpers already exist
     * when the instance becomes reachable through the bus.
     */
    init {
        bus.register(this)
    }

    /**
     * Builds the rejection for a stored negative result from the stored JWT error reasons and user
     * messages. Missing reasons become "unknown". A missing message list becomes one non-retryable
     * Unknown troubleshooter, but an empty list stays empty. When a message has no title, one is
     * built from its rule: for example "ip_check_vpn" becomes "IP Check VPN", and a null rule
     * gives "".
     */
    private fun falseResultRejection(): GeolocationRejection {
        val reasons = locationStore.getJWTErrorReasons() ?: "unknown"
        val userMessages = locationStore.getJWTUserMessages()?.map { message ->
            val title = message.title ?: message.rule?.split("_")?.joinToString(" ") { partial ->
                when (partial) {
                    "ip" -> "IP"
                    "adb" -> "ADB"
                    "ios" -> "iOS"
                    "vpn" -> "VPN"
                    else -> partial.replaceFirstChar { char ->
                        if (char.isLowerCase()) {
                            // Only a lowercase first letter is title-cased, using the device
                            // locale; other words keep their remaining letters unchanged.
                            char.titlecase(Locale.getDefault())
                        } else {
                            // A first character that is not lowercase, such as a digit or an
                            // existing capital, is kept as is.
                            char.toString()
                        }
                    }
                }
            } ?: ""
            // The original message object is kept beside the derived title.
            Troubleshooter(title = title, errorMessage = message)
        } ?: listOf(
            Troubleshooter(
                message = "Unknown",
                rule = Rule.Unknown("empty_rule"),
                retry = false
            )
        )
        // Called from the GeolocationAvailable handler, which passes this to the client's
        // geolocationRejected callback.
        return GeolocationRejection(
            message = reasons,
            troubleshooters = userMessages
        )
    }

    /**
     * Handles the response to a store-JWT call. If the returned JWT equals the stored one, it
     * marks the data as stored and reports the token as available. Otherwise it treats the local
     * data as unusable, clears it and reports that no successful JWT exists.
     */
    private fun handleStoreJWTSuccessfulResponse(bodyResult: VelveTecLocationDoc, requestData: IVelveTecApiClient.StoreJWTDataBody, flowIdentifier: FlowIdentifier) {
        if (locationStore.getJWT() == bodyResult.jwt) {
            // Must be set before posting GeolocationAvailable: that handler only issues another
            // store call while isStoredInDB is false, so this ends the loop and leads to a
            // VERIFIED status.
            locationStore.setStoredInDB(true)
            callbackStore.getCallback()?.logEvent(
                "StoreJWT Success",
                mapOf(
                    "storedJWT" to bodyResult.jwt().ellipsizeMiddle(),
                    "currentJWT" to (locationStore.getJWT()?.ellipsizeMiddle() ?: ""),
                    "storedInDB" to (locationStore.isStoredInDB().toString())
                )
            )
            // Region and product come from the original request body, not from the response.
            bus.post(
                GeolocationAvailable(
                    jwt = requestData.jwt,
                    licenseName = requestData.region,
                    product = requestData.product,
                    flowIdentifier = flowIdentifier
                )
            )
        } else {
            // Reset before logging so the log records the flag as false.
            locationStore.setStoredInDB(false)
            callbackStore.getCallback()?.logEvent(
                "StoreJWT Mismatch",
                mapOf(
                    "storedJWT" to bodyResult.jwt().ellipsizeMiddle(),
                    "currentJWT" to (locationStore.getJWT()?.ellipsizeMiddle() ?: ""),
                    "storedInDB" to (locationStore.isStoredInDB().toString())
                )
            )
            // Cleared only after the log above has captured the current JWT.
            locationStore.forgetAllLocationData()
            bus.post(
                NoSuccessfulJWTFound(
                    region = requestData.region,
                    sessionId = if (sessionStore.hasSession()) {
                        // The session is read only after hasSession confirms it exists; otherwise
                        // an empty id is sent.
                        sessionStore.getSession().sessionId
                    } else {
                        ""
                    },
                    product = requestData.product
                )
            )
        }
    }

    /**
     * Routes successful responses by request tag. Store-JWT bodies go to
     * handleStoreJWTSuccessfulResponse, and every other tag is treated as a geolocation response.
     */
    @Subscribe(genericClass = VelveTecLocationDoc::class)
    fun on(event: OnSuccessfulResponse<VelveTecLocationDoc>) {
        when (val requestData = event.requestTag) {
            is IVelveTecApiClient.StoreJWTDataBody -> handleStoreJWTSuccessfulResponse(
                bodyResult = event.body,
                requestData = requestData,
                flowIdentifier = event.requestFlowIdentifier
            )
            else -> {
                // Mutates the response body in place. The region is uppercased when present, for
                // example "nj" becomes "NJ". A missing region falls back to the request's license
                // name and then to licenseNameStore, and those fallbacks are not uppercased. A
                // missing session id falls back to the request's, then to "".
                val locationDoc = event.body.apply {
                    region = region?.uppercase() ?: event.velveTecRequestData?.licenseName ?: licenseNameStore.licenseName
                    sessionId = sessionId ?: event.velveTecRequestData?.sessionId ?: ""
                    // The IP address is logged only when the response carries one.
                    ipAddress?.let { ip ->
                        bus.post(
                            LogEvent(
                                "Received JWT IP Address",
                                mapOf("JWT IP" to ip)
                            )
                        )
                    }
                }

                processGeolocationDoc(
                    locationDoc = locationDoc,
                    geolocation = event.velveTecRequestData,
                    flowIdentifier = event.requestFlowIdentifier
                )
            }
        }
    }

    /**
     * Returns a provider whose lambda runs when the logger asks for attributes, not when it is
     * created. With a null request, every value in the nested map is null. The license text is
     * shortened with ellipsizeMiddle.
     */
    private fun licenseAttributeProvider(geolocation: RequestVelveTecGeolocation?) =
        IAttributeProvider {
            val licenseDocument =
                geolocation?.let { licenseStore.getLicense(it.region, it.productArea) }
                    ?.ellipsizeMiddle()
            val licenseExpiry =
                geolocation?.let {
                    licenseStore.getLicenseExpiry(
                        it.region,
                        it.productArea
                    )
                }
            mapOf(
                "licenseDocument" to mapOf(
                    "license" to licenseDocument,
                    "expiryDate" to licenseExpiry?.let {
                        // A new formatter is built on each call and set to UTC, so the literal 'Z'
                        // matches the zone; output looks like 2020-01-02T03:04:05.678Z.
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.getDefault()
                        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
                            it
                        )
                    },
                    "region" to geolocation?.region,
                    "product" to geolocation?.productArea?.code
                )
            )
        }

    /**
     * Returns how many milliseconds before expiry a refresh should run. It is 0 unless expires and
     * geolocateIn are both present and geolocateIn is positive. expires is only null-checked here.
     * geolocateIn is multiplied by 1000, which treats it as seconds.
     */
    @VisibleForTesting
    fun scheduleBuffer(expires: Date?, geolocateIn: Int?): Long {
        return if (expires != null && geolocateIn != null && geolocateIn > 0) {
            // The margin is the smallest of 30% of geolocateIn, 10% plus 20, and 120. For 50 that
            // is min(15, 25, 120) = 15, so 15000 ms. For 300 it is 50000 ms. Any value of 1000 or
            // more hits the 120000 ms cap.
            val percentOfTotalLifetime = min(geolocateIn * .3f, min(geolocateIn * .1f + 20, 120f))
            (percentOfTotalLifetime * 1000).toLong()
        } else {
            0L
        }
    }

    /**
     * Time until expiry minus the buffer, or 0 when either is null. It is not clamped, so it falls
     * below zero whenever timeFromNow returns less than the buffer.
     */
    private fun scheduleTimeFromNow(expires: Date?, scheduleBuffer: Long?) =
        if (expires != null && scheduleBuffer != null) {
            dateHelper.timeFromNow(expires) - scheduleBuffer
        } else {
            0L
        }

    /**
     * Stores the document and logs its receipt, then branches on result. Eligible documents
     * schedule a refresh and post EligibleJWTReceived. Ineligible ones only log and post
     * IneligibleJWTReceived, so no refresh is scheduled for them.
     */
    @VisibleForTesting
    internal fun processGeolocationDoc(
        locationDoc: VelveTecLocationDoc,
        geolocation: RequestVelveTecGeolocation?,
        flowIdentifier: FlowIdentifier
    ) {
        with(locationDoc) {
            // A server-supplied refreshAt is used directly as the refresh time, so no buffer is
            // needed then.
            scheduleBuffer = if (refreshAt != null) {
                0L
            } else {
                scheduleBuffer(expires, geolocateIn)
            }
            // Stored before any event is posted, so handlers reading locationStore see this
            // document. The stored copy carries the buffer that SdkStart later reuses.
            locationStore.storeLocationData(this)

            logHandler.log(
                InfoEvent.SDK_RECEIVE_GEOPACKET,
                flowIdentifier,
                licenseAttributeProvider(geolocation)
            )

            if (result) {

                scheduleRefreshAndExpiryEvents(this)
                // A missing, invalid or differing session is only logged; the eligible event is
                // still posted.
                if (!sessionStore.hasValidSession() || (sessionId != sessionStore.getSession().sessionId)) {
                    callbackStore.getCallback()?.logEvent(
                        "VelveTecLocationDoc",
                        mapOf(
                            "message" to "VelveTec Submission Completed Eligible JWT Session Mismatch",
                            "details" to mapForLocationDoc(this).toString(),
                            "storedSessionID" to (if (sessionStore.hasSession()) sessionStore.getSession().sessionId else "empty")
                        )
                    )
                }
                // The document itself travels with the event, not a copy.
                bus.post(
                    EligibleJWTReceived(
                        locationDoc,
                        flowIdentifier
                    )
                )
            } else {

                // Ineligible results are logged to the client callback with the full document
                // details.
                callbackStore.getCallback()?.logEvent(
                    "VelveTecLocationDoc",
                    mapOf(
                        "message" to "VelveTec Submission Completed Ineligible JWT",
                        "details" to mapForLocationDoc(this).toString()
                    )
                )

                // No refresh is scheduled on this branch.
                bus.post(
                    IneligibleJWTReceived(
                        locationDoc,
                        flowIdentifier
                    )
                )
            }
        }
    }

    /**
     * Picks the refresh delay. A future refreshAt gives the time until it; a past refreshAt gives
     * 0, which means refresh at once. Without refreshAt the delay is expiry minus scheduleBuffer:
     * a document expiring 300 s from now with geolocateIn 300 gives 300000 − 50000 = 250000 ms.
     */
    private fun scheduleRefreshAndExpiryEvents(locationDoc: VelveTecLocationDoc) {
        val delay: Long = locationDoc.refreshAt?.let {
            if (it.isInTheFuture()) dateHelper.timeFromNow(it) else 0L
        } ?: run {
            scheduleTimeFromNow(locationDoc.expires, locationDoc.scheduleBuffer)
        }
        scheduleRefresh(locationDoc, delay)
    }

    /**
     * Posts a delayed GeolocateUser carrying the REFRESH reason. The FindLastSuccessfulJWT handler
     * checks for that reason and posts GeolocationAboutToExpire instead of returning the cached
     * token.
     */
    private fun scheduleRefresh(locationDoc: VelveTecLocationDoc, delayInMillis: Long) {
        val geolocateRequest = GeolocateUser(
            flowIdentifier = FlowIdentifier(LocationReason.REFRESH.reason)
        )

        // mapForLocationDoc builds a fresh map on each call, so shortening the jwt entry below
        // changes only this log entry.
        val mapForLocationDoc = mapForLocationDoc(locationDoc)
        callbackStore.getCallback()?.logEvent(
            "VelveTecLocationDoc",
            mapOf(
                "message" to "Scheduling Geolocate User Refresh",
                "details" to mapForLocationDoc.apply {
                    put("jwt", mapForLocationDoc["jwt"].toString().ellipsizeMiddle())
                }.toString(),
                "refreshTime" to Date(System.currentTimeMillis() + delayInMillis).toString(),
                "expiryTime" to locationDoc.expires.toString()
            )
        )

        // Posted under VELVETEC_REQUEST_TAG, the same tag the Logout and SdkStop handlers pass to
        // cancelFuture.
        bus.postFutureUnique(
            geolocateRequest,
            delayInMillis,
            VELVETEC_REQUEST_TAG
        )
    }

    /**
     * Flattens a document into a mutable string map for client logs. With a null document, the
     * fields passed through toString become the text "null", and the others are null.
     */
    private fun mapForLocationDoc(locationDoc: VelveTecLocationDoc?) = mutableMapOf<String, String?>(
        "geolocateIn" to locationDoc?.geolocateIn.toString(),
        "expires" to locationDoc?.expires.toString(),
        "errorReasons" to locationDoc?.errorReasons,
        "jwt" to locationDoc?.jwt,
        "product" to locationDoc?.product,
        "result" to locationDoc?.result.toString(),
        "scheduleBuffer" to locationDoc?.scheduleBuffer.toString(),
        "sessionId" to locationDoc?.sessionId,
        "region" to locationDoc?.region,
        "transactionId" to locationDoc?.transactionId,
        "userMessages" to locationDoc?.userMessages.toString(),
        "products" to locationDoc?.allowableProducts.toString(),
        "refreshAt" to locationDoc?.refreshAt.toString()
    )

    /**
     * Handles failed API responses. A store-JWT failure is logged, local data is cleared and
     * NoSuccessfulJWTFound is posted. Any other failure is reported to the callback, checked for
     * token-auth problems, classified, and ends by clearing data and posting
     * FailedToSubmitGeoPacket.
     */
    @Subscribe(genericClass = VelveTecLocationDoc::class)
    fun on(event: OnFailedResponse<VelveTecLocationDoc?>) {
        // This one error object feeds the logs, the callback error and the toString in the client
        // log.
        val gse = GeolocationAPIError(
            code = event.httpErrorCode,
            error = event.errorBody,
            authStatus = event.authStatus,
            exception = event.exception
        )
        when (val requestData = event.requestTag) {
            is IVelveTecApiClient.StoreJWTDataBody -> {
                logHandler.log(
                    ErrorEvent.STORE_JWT,
                    gse,
                    requestData,
                    event.requestFlowIdentifier
                )

                callbackStore.getCallback()?.logEvent(
                    "StoreJWT Failure",
                    mapOf(
                        "apiError" to gse.toString(),
                        "requestData" to requestData.toString()
                    )
                )

                locationStore.forgetAllLocationData()

                bus.post(
                    com.cylanix.android.awgeolocation.events.NoSuccessfulJWTFound(
                        region = requestData.region,
                        sessionId = if (sessionStore.hasSession()) {
                            sessionStore.getSession().sessionId
                        } else {
                            ""
                        },
                        product = requestData.product
                    )
                )
            }
            else -> {
                // For tags that are not GeolocationDataBody, the safe cast yields null, so region
                // and product reach the logger and callback as null.
                logHandler.log(
                    ErrorEvent.DECRYPT_GEOPACKET,
                    gse,
                    requestData as? IVelveTecApiClient.GeolocationDataBody,
                    event.requestFlowIdentifier
                )

                callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                    (requestData as? IVelveTecApiClient.GeolocationDataBody)?.region,
                    (requestData as? IVelveTecApiClient.GeolocationDataBody)?.product,
                    (when {
                        // 4xx codes map to SubmitWithoutRetry and 5xx codes to Submit; anything
                        // else maps to Api. For example, 404 gives SubmitWithoutRetry, 503 gives
                        // Submit and 302 gives Api.
                        event.httpErrorCode in 400..499 -> GeolocationError.SubmitWithoutRetry(gse)
                        else -> when (event.httpErrorCode) {
                            in 500..599 -> GeolocationError.Submit(gse)
                            else -> GeolocationError.Api(gse)
                        }
                    }),
                    event.requestFlowIdentifier
                )

                // Both auth failures return here, after the callback but before local data is
                // cleared and before FailedToSubmitGeoPacket is posted.
                if (event.authStatus == GeoUtilsAuthStatus.USER_TOKEN_INVALID) {
                    bus.post(
                        UserAuthGeoFailure(event.requestFlowIdentifier)
                    )
                    return
                }
                if (event.authStatus == GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID) {
                    bus.post(
                        ClientAuthGeoFailure(event.requestFlowIdentifier)
                    )
                    return
                }

                // The checks run in order and a later match overwrites an earlier one, so SB error
                // codes beat 403 or 422. For example, a 403 carrying SB.3 ends as
                // DECRYPTION_FAILED, and SB.4 wins over SB.2 or SB.3.
                var errorCause = SubmitFailure.UNKNOWN
                if (event.hasHTTPCode(403)) {
                    errorCause = SubmitFailure.USER_NOT_RECOGNISED
                }
                if (event.hasHTTPCode(422)) {
                    errorCause = SubmitFailure.DATA_NOT_RECOGNISED
                }
                if (event.hasErrorCode("SB.2")) {
                    errorCause = SubmitFailure.REGION_NOT_SUPPORTED
                }
                if (event.hasErrorCode("SB.3")) {
                    errorCause = SubmitFailure.DECRYPTION_FAILED
                }
                if (event.hasErrorCode("SB.4")) {
                    errorCause = SubmitFailure.SESSION_MISMATCH
                }

                // Takes the first error with a non-blank summary or message. A non-null summary is
                // preferred over the message.
                val firstError =
                    event.errorBody?.errors?.firstOrNull { it.summary.isNotNullOrBlank() || it.message.isNotNullOrBlank() }
                // Local data is cleared before the failure is posted, so handlers of that event
                // find no cached token.
                locationStore.forgetAllLocationData()

                bus.post(
                    FailedToSubmitGeoPacket(
                        reason = errorCause,
                        retriableFailure = event.retriableFailure,
                        errorRule = firstError?.summary ?: firstError?.message,
                        flowIdentifier = event.requestFlowIdentifier
                    )
                )
            }
        }
    }

    /**
     * Replays the last known outcome for the current license name and session. Checks run in
     * order: an unexpired positive JWT, then a stored failure, then a negative JWT, with no expiry
     * check on the last. A region that differs from licenseNameStore skips all three checks.
     */
    @Subscribe
    fun on(event: FindLastKnownGeolocationStatus) {
        if (event.region == licenseNameStore.licenseName) {
            val jwt = locationStore.getJWT()
            if (!jwt.isNullOrBlank() &&
                locationStore.getJWTRegion() == event.region &&
                locationStore.getJWTSession() == event.sessionId &&
                locationStore.getJWTResult() == true &&
                locationStore.getJWTExpiry().isInTheFuture()
            ) {
                // Logged before the availability event so the log entry comes first on the bus.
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
                // The GeolocationAvailable handler re-reads the stored result, so this leads to
                // verification or a Casino store call.
                bus.post(
                    GeolocationAvailable(
                        jwt = jwt,
                        licenseName = event.region,
                        product = event.productArea.code,
                        flowIdentifier = event.flowIdentifier
                    )
                )
                return
            }

            // Only reached when there is no unexpired positive JWT for this region and session.
            val locationFailure = locationStore.getLocationFailure()
            if (locationFailure != null &&
                locationStore.getLocationFailureRegion() == event.region &&
                locationStore.getLocationFailureSession() == event.sessionId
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
                // The stored GeolocationFailedDoc object is posted itself as the event.
                bus.post(locationFailure)
                return
            }

            // A negative result is replayed even if expired; GeolocationAvailable then takes its
            // rejection branch because the stored result is false.
            if (!jwt.isNullOrBlank() &&
                locationStore.getJWTRegion() == event.region &&
                locationStore.getJWTSession() == event.sessionId &&
                locationStore.getJWTResult() == false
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
                bus.post(
                    GeolocationAvailable(
                        jwt = jwt,
                        licenseName = event.region,
                        product = event.productArea.code,
                        flowIdentifier = event.flowIdentifier
                    )
                )
                return
            }
        }

        // Reached on a region mismatch or when no stored outcome matches.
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
        // Before SdkStart this only logs. After it, the sticky post lets subscribers registered
        // later still receive StartGeolocation.
        if (shouldAutoRequestOnConfigSet) {
            bus.postSticky(
                StartGeolocation(
                    licenseNameStore.licenseName,
                    event.sessionId,
                    event.productArea,
                    FlowIdentifier(LocationReason.SAME_SESSION.reason)
                )
            )
        }
    }

    /**
     * Returns a cached JWT only if it is non-blank, positive, matches region, session and product,
     * and is unexpired. Refresh flows instead get GeolocationAboutToExpire. Any other outcome
     * wipes local data and posts NoSuccessfulJWTFound.
     */
    @Subscribe
    fun on(event: FindLastSuccessfulJWT) {
        val jwt = locationStore.getJWT()
        val jwtFound = jwt?.isNotBlank() == true &&
                locationStore.getJWTResult() == true &&
                locationStore.getJWTRegion() == event.region &&
                locationStore.getJWTSession() == event.sessionId &&
                locationStore.isValidForProduct(event.product)

        // Computed even when no JWT is stored; it only matters together with jwtFound.
        val hasExpired = locationStore.getJWTExpiry().isInTheFuture().not()
        if (jwt.isNotNullOrBlank() && jwtFound && !hasExpired) {
            // Cross-sell detection runs before either post, and for refresh and non-refresh flows
            // alike.
            crossSellDetection.detectAndLogCrossSell(locationStore, event, logHandler)
            // A scheduled refresh must not return the cached token; it signals that the token is
            // nearly expired instead.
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
                        jwt = jwt ?: "",
                        licenseName = event.region,
                        product = event.product,
                        flowIdentifier = event.flowIdentifier
                    )
                )
            }
        } else {
            // Add useful logging for clients:
            if (jwtFound) {
                // Logged only when every check except expiry passed, so this entry marks an
                // expired but otherwise matching token.
                callbackStore.getCallback()?.logEvent(
                    name = "FindLastSuccessfulJWT",
                    properties = mapOf(
                        "message" to "Found Expired JWT",
                        "details" to mapForLocationDoc(locationStore.getVelveTecLocationDoc()).toString()
                    )
                )
            }

            // Log incorrectly cached data:
            locationCacheLogHelper.logCacheInvalid(locationStore, event, logHandler)

            // Finish processing:
            locationStore.forgetAllLocationData()
            // Posted after the wipe, so later lookups find an empty store.
            bus.post(
                NoSuccessfulJWTFound(
                    region = event.region,
                    sessionId = event.sessionId,
                    product = event.product
                )
            )
        }
    }

    /**
     * Records a geolocation failure against the region and session of the sticky StartGeolocation,
     * so FindLastKnownGeolocationStatus can replay it. An ERROR status is always posted; "Unknown"
     * values fill in when no sticky event exists.
     */
    @Subscribe
    fun on(event: GeolocationFailedEvent) {
        val geolocateEvent = bus.getStickyEvent(StartGeolocation::class.java)
        if (
            geolocateEvent != null &&
            event.errorCode != LocationError.SESSION_NONE.code &&
            event.errorCode != LocationError.USER_UNAUTHORISED.code
        ) {
            // Missing-session and unauthorised failures are not stored:
            locationStore.storeLocationFailure(
                GeolocationFailedDoc(
                    event = event,
                    region = geolocateEvent.region,
                    sessionId = geolocateEvent.sessionId
                )
            )
        }

        bus.post(
            GeolocationStatusChange(
                status = LocationStatus.ERROR,
                region = geolocateEvent?.region ?: "Unknown",
                product = geolocateEvent?.productArea?.code ?: ProductArea.Unknown.code,
                flowIdentifier = event.flowIdentifier
            )
        )
    }

    /**
     * Decides the final status from the stored result, not from the event. A positive token for a
     * Casino product, not yet stored, whose own product is not Casino but whose allowed products
     * include it, is first sent with postStoreJWT. The success handler then posts this event again
     * with isStoredInDB set.
     */
    @Subscribe
    fun on(event: GeolocationAvailable) {
        if (locationStore.getJWTResult() == true) {
            if (productStore.product == ProductArea.Casino &&
                !locationStore.isStoredInDB() &&
                locationStore.getProduct() != ProductArea.Casino.code &&
                locationStore.getProducts()?.contains(ProductArea.Casino.code) == true
            ) {
                // Falls back to a fixed region code when regionStore has none.
                apiClient.postStoreJWT(
                    regionStore.region ?: "NJ",
                    productStore.product,
                    event.jwt,
                    event.flowIdentifier
                )
                return
            }
            // Reached when no store call is needed, including when the data is already stored.
            bus.post(
                GeolocationStatusChange(
                    status = LocationStatus.VERIFIED,
                    region = event.licenseName,
                    product = event.product,
                    flowIdentifier = event.flowIdentifier
                )
            )
        } else {
            // The rejection details come from the stored error reasons and messages, built by
            // falseResultRejection.
            callbackStore.getCallback()
                ?.geolocationRejected(event.licenseName, event.product, falseResultRejection())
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
     * Runs on the main thread because it calls client callbacks. Only IN_PROGRESS and VERIFIED
     * notify the callback; every status, including those two, is stored afterwards.
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(event: GeolocationStatusChange) {
        when (event.status) {
            LocationStatus.IN_PROGRESS -> {
                callbackStore.getCallback()?.locationInProgress(event.region, event.product)
            }

            LocationStatus.VERIFIED -> {
                callbackStore.getCallback()
                    ?.geolocationPassed(event.region, event.product, locationStore.getJWT().toString())

                // The detailed log entry is written only for verified results.
                logHandler.log(DetailedInfoEvent.SDK_RETURN_GEOLOCATION, event.flowIdentifier)
            }
            else -> {
            }
        }

        // The status is stored before nextEvent is posted, so handlers of that event see the new
        // status.
        locationStore.storeLocationStatus(event.status)
        event.nextEvent?.let {
            bus.post(it)
        }
    }

    /**
     * Wipes local data and cancels any pending refresh before reporting LOGGED_OUT, so a queued
     * refresh cannot fire after logout.
     */
    @Subscribe
    fun on(ignored: Logout) {
        locationStore.forgetAllLocationData()
        bus.cancelFuture(VELVETEC_REQUEST_TAG)
        bus.post(
            GeolocationStatusChange(
                status = LocationStatus.LOGGED_OUT,
                region = regionStore.region ?: "Unknown",
                product = productStore.product.code,
                flowIdentifier = FlowIdentifier(
                    reason = "Ignored: Logged Out"
                )
            )
        )
    }

    /**
     * Clears local data only when the license matches the region of the stored JWT or of the
     * stored failure. The invalidated event is posted in every case.
     */
    @Subscribe
    fun on(event: InvalidateCurrentGeolocation){
        if(event.licenseName == locationStore.getJWTRegion() || event.licenseName == locationStore.getLocationFailureRegion()) {
            locationStore.forgetAllLocationData()
        }
        bus.post(
            CurrentGeolocationInvalidated(
                licenseName = event.licenseName,
                flowIdentifier = event.flowIdentifier
            )
        )
    }

    /**
     * Does nothing without a valid session. With one, it needs the sticky
     * RequestVelveTecGeolocation to supply request values; if that is missing,
     * FailedToProcessGeoPacket is posted.
     */
    @Subscribe
    fun on(event: GeopacketAvailable) {
        if (sessionStore.hasValidSession()) {
            bus.getStickyEvent(RequestVelveTecGeolocation::class.java)?.let { storedLocationRequest ->
                bus.post(
                    RequestValidateGeolocation(
                        velvetecPayload = event.velvetecPayload,
                        valuesForPayload = storedLocationRequest,
                        flowIdentifier = event.flowIdentifier
                    )
                )
            } ?: run {
                bus.post(FailedToProcessGeoPacket(event.flowIdentifier))
            }
        }

    }

    /**
     * Passes the payload and the stored request values to the API client; this handler changes no
     * local state.
     */
    @Subscribe
    fun on(event: RequestValidateGeolocation) {
        apiClient.postLocationData(
            eventInput = event.valuesForPayload,
            velveTecPayload = event.velvetecPayload,
            flowIdentifier = event.flowIdentifier
        )
    }

    /**
     * Cancels only the pending refresh; stored data stays, so a later SdkStart can reschedule from
     * it.
     */
    @Subscribe
    fun on(event: SdkStop) {
        callbackStore.getCallback()?.logEvent(
            "SdkStop",
            properties = mapOf(
                "message" to "Cancelling Scheduled Geolocate User Refresh"
            )
        )
        bus.cancelFuture(VELVETEC_REQUEST_TAG)
    }

    @Subscribe
    fun on(event: SdkStart) {
        // SdkStart follows the first valid config: from then on a restart requests geolocation.
        shouldAutoRequestOnConfigSet = true
        // Only a stored positive document is rescheduled, using its stored refreshAt or
        // scheduleBuffer.
        val currentLocationDoc = locationStore.getVelveTecLocationDoc()
        if (currentLocationDoc != null && currentLocationDoc.result) {
            scheduleRefreshAndExpiryEvents(locationDoc = currentLocationDoc)
        }
    }

    companion object {
        /**
         * Shared by postFutureUnique in scheduleRefresh and by cancelFuture in the Logout and
         * SdkStop handlers.
         */
        const val VELVETEC_REQUEST_TAG = "VelveTecQueuedRequest"
    }
}
