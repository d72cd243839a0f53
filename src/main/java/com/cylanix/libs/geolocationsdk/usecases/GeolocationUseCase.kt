/*
 * Bridges JWT geolocation API responses and geolocation requests into the legacy VelveTec
 * processing path. The instance registers on the event bus at construction, so its subscriber
 * methods receive successful and failed CreateJwtGeolocationDoc responses and
 * ExecuteGeolocationRequest events. A successful response has its region, session ID and, under a
 * feature flag, its expiry filled in, is converted into a LegacyVelveTecLocationDoc and is handed
 * to legacyVelveTecLocationUseCase. A failure is rewrapped as a legacy-typed failure plus a
 * GeolocationAPIError. Requests are routed by a feature flag and the stored primary solution to
 * Radar, to a VelveTec client request posted on the bus, or to the callback as a failure.
 */
package com.cylanix.libs.geolocationsdk.usecases

import android.annotation.SuppressLint
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.docs.CreateJwtGeolocationDoc
import com.cylanix.libs.geolocationsdk.docs.GeolocationStatus
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.docs.LocationErrorMessage
import com.cylanix.libs.geolocationsdk.events.GeolocationAPIError
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.radar.IRadarManager
import com.cylanix.libs.geolocationsdk.retrofit.IVelveTecApiClient
import com.cylanix.libs.geolocationsdk.retrofit.OnFailedResponse
import com.cylanix.libs.geolocationsdk.retrofit.OnSuccessfulResponse
import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.cylanix.libs.geolocationsdk.retrofit.asErrorBodyWithCode
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle
import java.util.Date

/**
 * Listens for geolocation responses and starts the geolocation flow for the requested solution.
 */
@SuppressWarnings("LongParameterList")
class GeolocationUseCase(
    private val bus: FutureEventBus,
    private val legacyVelveTecLocationUseCase: LegacyVelveTecLocationUseCase,
    private val licenseNameStore: ILicenseNameStore,
    private val featureFlagManager: IFeatureFlagManager,
    private val radarManager: IRadarManager,
    private val solutionParametersStore: ISolutionParametersStore,
    private val callbackStore: ICallbackStore
) {

    init {
        // All fields come from constructor parameters, so they are assigned before this
        // registration lets the bus deliver events to the handlers.
        bus.register(this)
    }

    /**
     * Maps the JWT response into the legacy document shape that legacyVelveTecLocationUseCase
     * processes.
     */
    internal fun generateLegacyVelveTecLocationDoc(
        createJwtGeolocationDoc: CreateJwtGeolocationDoc,
        requestedProduct: ProductArea
    ): LegacyVelveTecLocationDoc {
        // Only PASS counts as valid; any other status, including null, gives result false.
        val isLocationValid = createJwtGeolocationDoc.geolocationStatus == GeolocationStatus.PASS
        val expiryDate = createJwtGeolocationDoc.geoSolutionDoc?.expiryDateTime
        val duration = createJwtGeolocationDoc.geoSolutionDoc?.tokenLifeTimeSeconds
        val region = createJwtGeolocationDoc.region
        val currentProduct = requestedProduct.code
        // When geoSolutionDoc or its rejection reasons are null, reasons stays null, and so does
        // userMessages below; optIn is carried over as optInLink.
        val reasons = createJwtGeolocationDoc.geoSolutionDoc?.rejectionReasons?.map { rejectionReason ->
            LocationErrorMessage(
                rejectionReason.title,
                rejectionReason.message,
                rejectionReason.rule,
                rejectionReason.retry,
                optInLink = rejectionReason.optIn
            )
        }?.toMutableList()
        val sessionId = createJwtGeolocationDoc.sessionId
        val jwt = createJwtGeolocationDoc.jwt
        val allowableProducts = createJwtGeolocationDoc.products
        val solution = createJwtGeolocationDoc.solution
        // transactionId is set blank and products null, while product is the requested product's
        // code; the response's product list is attached afterwards as allowableProducts.
        val legacyVelveTecLocationDoc = LegacyVelveTecLocationDoc(
            transactionId = "",
            result = isLocationValid,
            expires = expiryDate,
            geolocateIn = duration,
            region = region,
            product = currentProduct,
            products = null,
            userMessages = reasons?.let { ArrayList(it) },
            sessionId = sessionId,
            jwt = jwt,
            solution = solution
        )

        // calculatedExpiry is whatever the document holds, which the success handler sets from
        // device time only when its feature flag is on.
        legacyVelveTecLocationDoc.calculatedExpiry = createJwtGeolocationDoc.calculatedExpiry
        legacyVelveTecLocationDoc.allowableProducts = createJwtGeolocationDoc.products
        legacyVelveTecLocationDoc.crossSellFromProduct = requestedProduct.code
        legacyVelveTecLocationDoc.ipAddress = createJwtGeolocationDoc.geoSolutionDoc?.ipAddress

        // The json is needed for backward compatibility reasons. It is built from the received document,
        // with the JWT shortened.
        var jsonLocationDoc = GsonProvider.fullGsonInstance.toJsonTree(createJwtGeolocationDoc.copy().apply {
            // The JWT is shortened only on the copy, so the document passed in and the legacy
            // doc's jwt field keep the full token.
            this.jwt = this.jwt?.ellipsizeMiddle()
        }).asJsonObject
        legacyVelveTecLocationDoc.jsonLocationDoc = jsonLocationDoc

        return legacyVelveTecLocationDoc
    }

    /**
     * Turns a failed JWT request into a legacy-typed failure so legacyVelveTecLocationUseCase can
     * handle it like a legacy request failure.
     */
    @Subscribe(genericClass = CreateJwtGeolocationDoc::class)
    fun on(event: OnFailedResponse<CreateJwtGeolocationDoc>) {
        // The tag is used only when it is a CreateJwtBody; any other tag leaves requestBody null.
        val requestTag = event.requestTag as? IVelveTecApiClient.CreateJwtBody
        val requestBody = requestTag?.toLegacyGeolocationDataBody()
        // A missing HTTP code is passed to asErrorBodyWithCode as 0.
        val errorBody = (event.errorBody)?.asErrorBodyWithCode(event.httpErrorCode ?: 0)

        // Keeps every field of the original failure but swaps in the converted error body and
        // request body, and names LegacyVelveTecLocationDoc as the response type.
        val wrappedEvent = OnFailedResponse(
            errorBody,
            event.httpErrorCode,
            event.exception,
            event.authStatus,
            requestBody,
            event.geoRequestData,
            event.retriableFailure,
            event.requestFlowIdentifier,
            LegacyVelveTecLocationDoc::class.java
        )

        val geolocationAPIError = GeolocationAPIError(event.httpErrorCode, event.authStatus, errorBody, event.exception)
        // The wrapped event and the API error carry the same errorBody instance.
        legacyVelveTecLocationUseCase.processDecryptionFailure(wrappedEvent, geolocationAPIError, requestBody)
    }

    @SuppressLint("VisibleForTests") // This complains because there's a subscriber that is package/internal visible
    @Subscribe(genericClass = CreateJwtGeolocationDoc::class)
    fun on(event: OnSuccessfulResponse<CreateJwtGeolocationDoc>) {
        // The received body is changed in place before conversion.
        val locationDoc = event.body

        // If this request came from package/internal calls then "sessionID" and "region" may not be provided so we
        // need to make sure it's provided before returning the Geodocument to the client
        locationDoc.region = locationDoc.region?.uppercase() ?: event.geoRequestData?.licenseName ?: licenseNameStore.licenseName
        // Falls back to the request's session ID, then to an empty string, so sessionId is never
        // null afterwards.
        val sessionId = locationDoc.sessionId ?: event.geoRequestData?.sessionId ?: ""
        locationDoc.region = locationDoc.region
        locationDoc.sessionId = sessionId

        // The IP address is logged only when the response includes one.
        locationDoc.geoSolutionDoc?.ipAddress?.let { ipAddress ->
            bus.post(LogEvent("Received JWT IP Address", mapOf("JWT IP" to ipAddress)))
        }

        // With the flag on, expiry is base time plus token lifetime; for example, a snapshot of
        // 1,000,000 ms and a lifetime of 60 s give Date(1,060,000). With the flag off,
        // calculatedExpiry is left as received.
        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.CalculateVelveTecRefreshDateFromDeviceTime).asBoolean) {
            // Uses the device time captured with the request when present, otherwise the current
            // time.
            val baseTime = event.geoRequestData?.deviceTimeSnapshot ?: System.currentTimeMillis()

            // A missing token lifetime defaults to 30 seconds.
            val tokenLifeTime = locationDoc.geoSolutionDoc?.tokenLifeTimeSeconds ?: 30
            locationDoc.calculatedExpiry = Date(baseTime + (tokenLifeTime * 1000))
        }

        // Without request data no legacy document is built or processed; only the mutations above
        // take effect.
        event.geoRequestData?.let { geoRequestData ->
            val legacyLocationDoc = generateLegacyVelveTecLocationDoc(locationDoc, geoRequestData.productArea)
            legacyVelveTecLocationUseCase.processGeolocationDoc(
                legacyLocationDoc,
                geoRequestData,
                event.requestFlowIdentifier
            )
        }
    }

    /**
     * Chooses the provider for a geolocation request.
     */
    @Subscribe
    fun on(event: ExecuteGeolocationRequest) {
        // With the flag off, every request goes to VelveTec regardless of stored solutions.
        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
            // A null document or an unrecognised solution key falls through to the failure branch.
            val solutionDoc = solutionParametersStore.primarySolutionDocument
            when (solutionDoc?.solution) {
                SupportedSolutions.Radar.solutionKey -> {
                    bus.post(LogEvent("Routing to Radar solution flow"))
                    radarManager.callRadar(
                        event.request.sessionId,
                        event.request.region,
                        event.request.productArea,
                        event.flowIdentifier
                    )
                }

                SupportedSolutions.VelveTec.solutionKey -> {
                    bus.post(LogEvent("Routing to VelveTec solution flow"))
                    bus.post(ExecuteVelveTecClientRequest(request = event.request, flowIdentifier = event.flowIdentifier))
                }

                else -> {
                    // Reports an unsupported solution through the stored callback; when no
                    // callback is stored, the failure is not reported.
                    callbackStore.callback?.locationFailureWithFlowIdentifier(
                        event.request.region,
                        event.request.productArea.code,
                        GeolocationError.MissingData("Solution not supported"),
                        event.flowIdentifier
                    )
                }
            }
        } else {
            // Same request as the VelveTec branch, posted without consulting the stored solution.
            bus.post(ExecuteVelveTecClientRequest(request = event.request, flowIdentifier = event.flowIdentifier))
        }
    }
}
