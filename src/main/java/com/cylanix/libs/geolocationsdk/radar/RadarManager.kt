/*
 * Runs verified location checks through the static Radar SDK and routes the outcome back into this
 * SDK. initialize sets up Radar once per distinct publishable key. callRadar loads the user ID,
 * metadata and expected jurisdiction onto Radar and starts trackVerified, whose callback lands in
 * handleRadarResponse. Success is posted on the event bus, while error statuses go straight to the
 * store's callback as a GeolocationError.
 */
package com.cylanix.libs.geolocationsdk.radar

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.config.ConfigNotSetException
import com.cylanix.libs.geolocationsdk.config.IConfigStore
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.RadarSolutionDoc
import com.cylanix.libs.geolocationsdk.events.GeopacketAvailable
import com.cylanix.libs.geolocationsdk.velvetec.FailedToGenerateGeoPacket
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.InfoEvent
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.usecases.GeolocationClientResponse
import com.cylanix.libs.geolocationsdk.utils.removeNull
import io.radar.sdk.Radar
import org.json.JSONObject
import io.radar.sdk.model.RadarVerifiedLocationToken

internal class RadarManager(
    private val context: Context,
    private val callbackStore: ICallbackStore,
    private val appConfig: AppConfig,
    private val configStore: IConfigStore,
    private val bus: EventBus,
    private val logHandler: ILogHandler
) : IRadarManager {
    /**
     * Null until the first initialize, so the first call always initializes Radar.
     */
    @VisibleForTesting
    var radarInitializedWithPublishableKey: String? = null

    @Throws(ConfigNotSetException::class)
    override fun callRadar(
        sessionId: String,
        region: String,
        productArea: ProductArea,
        flowIdentifier: FlowIdentifier
    ) {
        // A session without a user ID stops here: the event is logged if a callback is set, and an
        // IllegalStateException is thrown before any Radar setting changes.
        val userId = configStore.getConfig().session?.userId ?: run {
            callbackStore.callback?.logEvent("RADAR User ID is null")
            throw IllegalStateException("RADAR User ID is null. Cannot proceed the call to Radar.")
        }

        val commonMetadata = mapOf(
            RadarMetadataKeyEnum.PRODUCT.key to productArea.code,
            RadarMetadataKeyEnum.SESSIONID.key to sessionId,
            RadarMetadataKeyEnum.APPNAME.key to appConfig.appName,
            RadarMetadataKeyEnum.APPVERSION.key to appConfig.appVersion,
            RadarMetadataKeyEnum.SDKVERSION.key to "3.0.4-play20",
            RadarMetadataKeyEnum.FLOWIDENTIFIER.key to flowIdentifier.flowUUID
        ).removeNull(false)

        // These are static setters, so the values are global and each callRadar overwrites the
        // ones left by the previous call; they are set before trackVerified starts.
        Radar.setUserId(userId)
        Radar.setProduct(productArea.code)
        Radar.setMetadata(JSONObject(commonMetadata))
        Radar.setExpectedJurisdiction(
            configStore.getConfig().country.name,
            region
        )

        callbackStore.callback?.logEvent("Calling RADAR")

        logHandler.log(InfoEvent.SDK_REQUEST_GEOLOCATION_FROM_VELVETEC, flowIdentifier)
        // Region, product and flow identifier are captured so the response is routed back to this
        // flow.
        Radar.trackVerified(reason = flowIdentifier.reason) { status, token ->
            handleRadarResponse(region, productArea, token, status, flowIdentifier)
        }
    }

    internal fun handleRadarResponse(
        region: String,
        productArea: ProductArea,
        token: RadarVerifiedLocationToken?,
        status: Radar.RadarStatus,
        flowIdentifier: FlowIdentifier
    ) {
        // Each non-success status is logged once here by name before the when below maps it. For
        // example, ERROR_NETWORK logs gcFailure = {radarStatus: "ERROR_NETWORK"}.
        if (status != Radar.RadarStatus.SUCCESS) {
            logHandler.log(
                ErrorEvent.VELVETEC_RESPONSE, flowIdentifier,
                IAttributeProvider {
                    mapOf(
                        "gcFailure" to mapOf("radarStatus" to status.name)
                    )
                }
            )
        }
        when (status) {
            // Success goes through the event bus, while the failures below call the store's
            // callback directly and do nothing if none is set.
            Radar.RadarStatus.SUCCESS -> {
                handleRadarSuccess(token, flowIdentifier)
            }

            Radar.RadarStatus.ERROR_PERMISSIONS -> {
                callbackStore.callback?.locationFailureWithFlowIdentifier(
                    region = region,
                    product = productArea.code,
                    error = GeolocationError.LocationPermissions,
                    flowIdentifier = flowIdentifier
                )
            }

            Radar.RadarStatus.ERROR_LOCATION -> {
                callbackStore.callback?.locationFailureWithFlowIdentifier(
                    region = region,
                    product = productArea.code,
                    error = GeolocationError.NoLocationServices,
                    flowIdentifier = flowIdentifier
                )
            }

            // None of these statuses is distinguished for the caller: all report LocationRequest,
            // and the exact status appears only in the log above.
            Radar.RadarStatus.ERROR_BLUETOOTH,
            Radar.RadarStatus.ERROR_PUBLISHABLE_KEY,
            Radar.RadarStatus.ERROR_BAD_REQUEST,
            Radar.RadarStatus.ERROR_UNAUTHORIZED,
            Radar.RadarStatus.ERROR_PAYMENT_REQUIRED,
            Radar.RadarStatus.ERROR_FORBIDDEN,
            Radar.RadarStatus.ERROR_NOT_FOUND,
            Radar.RadarStatus.ERROR_RATE_LIMIT,
            Radar.RadarStatus.ERROR_SERVER,
            Radar.RadarStatus.ERROR_NETWORK,
            Radar.RadarStatus.ERROR_PLUGIN,
            Radar.RadarStatus.ERROR_UNKNOWN -> {
                callbackStore.callback?.locationFailureWithFlowIdentifier(
                    region = region,
                    product = productArea.code,
                    error = GeolocationError.LocationRequest,
                    flowIdentifier = flowIdentifier
                )
            }
        }
    }

    /**
     * A non-null token's string becomes the GeopacketAvailable payload. A null token is logged and
     * posted as FailedToGenerateGeoPacket, so listeners get one response either way.
     */
    internal fun handleRadarSuccess(
        token: RadarVerifiedLocationToken?,
        flowIdentifer: FlowIdentifier
    ) {
        if (token != null) {
            bus.post(
                GeolocationClientResponse(
                    GeopacketAvailable(
                        geoClientPayload = token.token,
                        flowIdentifier = flowIdentifer
                    )
                )
            )
        } else {
            logHandler.log(ErrorEvent.VELVETEC_BLANK_TOKEN, flowIdentifer)
            bus.post(
                GeolocationClientResponse(
                    FailedToGenerateGeoPacket(flowIdentifer)
                )
            )
        }
    }

    override fun initialize(radarSolutionDoc: RadarSolutionDoc) {
        val currentPublishableKey = radarSolutionDoc.publishableKey
        // The first call and any key change reach initializeRadar, while a repeated key only logs.
        // The field is set after initializeRadar returns, so if that throws, the next call
        // retries.
        if (currentPublishableKey != radarInitializedWithPublishableKey) {
            initializeRadar(currentPublishableKey)
            radarInitializedWithPublishableKey = currentPublishableKey
            callbackStore.callback?.run {
                // Only the first 8 characters are logged, so a 20-character key shows as its first
                // 8 followed by ****, and a key shorter than 8 shows whole.
                logEvent(
                    "RADAR initialized", mapOf(
                        "Radar API Key" to "${currentPublishableKey.take(8)}****"
                    ))
            }
        } else {
            callbackStore.callback?.run {
                logEvent(
                    "RADAR is already initialized", mapOf(
                        "Radar API Key" to "${currentPublishableKey.take(8)}****"
                    ))
            }
        }
    }

    @VisibleForTesting
    internal fun initializeRadar(publishableKey: String) {
        Radar.initialize(context, publishableKey)
    }
}
