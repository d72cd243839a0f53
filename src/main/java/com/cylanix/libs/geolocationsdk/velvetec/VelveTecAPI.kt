/*
 * Turns each ExecuteVelveTecClientRequest from the event bus into a configured call on the
 * VelveTec client. On the main thread it attaches the listeners, copies the user, reason, session,
 * custom fields and license onto the client, then calls requestGeolocation. That call runs
 * directly, or on a background HandlerThread when a feature flag is on. Results arrive later
 * through the listeners, and any VelveTecClientException is logged and posted as failure events.
 */
package com.cylanix.libs.geolocationsdk.velvetec

import android.os.Handler
import android.os.HandlerThread
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.awsdkutils.eventbus.ThreadType
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.events.VelveTecFailure
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.InfoEvent
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.usecases.ExecuteVelveTecClientRequest
import com.cylanix.libs.geolocationsdk.usecases.VelveTecExceptionThrown
import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle
import com.cylanix.libs.geolocationsdk.utils.removeNull
import com.velvetec.client.VelveTecClientDeviceConfigListener
import com.velvetec.client.VelveTecClientException
import com.velvetec.client.VelveTecClientListener
import com.velvetec.client.VelveTecClientStopUpdatingListener

// sdk version
private const val SDK_VERSION = "3.0.4-play20"

/**
 * Serves as a single entry point for the velvetec library API.
 */
class VelveTecAPI(
    private val bus: StickyEventBus,
    private val clientFactory: VelveTecClientFactory,
    private val stopListener: VelveTecClientStopUpdatingListener,
    private val eventListener: VelveTecClientListener,
    private val deviceListener: VelveTecClientDeviceConfigListener,
    private val callbackStore: ICallbackStore,
    private val appConfig: AppConfig,
    private val logHandler: ILogHandler,
    private val featureFlagManager: IFeatureFlagManager
) {

    /**
     * Started lazily by the first request made while the flag is on, then reused; later requests
     * see it non-null and skip creation.
     */
    var handlerThread: HandlerThread? = null
    var handler: Handler? = null

    init {
        // Registering here lets the bus deliver ExecuteVelveTecClientRequest to on() as soon as
        // the object exists.
        bus.register(this)
    }

    /**
     * Generates a Geolocation packet
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(event: ExecuteVelveTecClientRequest) {
        // Read on every request, so toggling the flag changes how the next request runs; an
        // existing thread is left in place when the flag turns off.
        val shouldTryUsingBackgroundThread = featureFlagManager.getFeatureFlagValue(FeatureFlag.UseHandlerThreadForVelveTec).asBoolean

        try {
            if (shouldTryUsingBackgroundThread && handlerThread == null) {
                val newHandlerThread = HandlerThread(
                    "GeolocationThread",
                    -1
                )
                newHandlerThread.start()
                // The handler is bound to the new thread's looper, so posted work runs on that
                // thread in the order it was posted.
                handler = Handler(newHandlerThread.looper)
                handlerThread = newHandlerThread
            }

            val client = clientFactory.get(appConfig.context)

            bus.post(LogEvent("ExecuteVelveTecClientRequest: ${event.request.flowIdentifier.reason}"))
            client.setStopUpdatingListener(stopListener)
            // A new wrapper per request carries this request's flow identifier into the shared
            // event listener when the client calls back.
            client.setEventListener(FlowAwareVelveTecListenerWrapper(eventListener, event.request.flowIdentifier))
            client.setDeviceConfigEventListener(deviceListener)
            client.userId = event.request.userId
            client.geolocationReason = event.request.flowIdentifier.reason
            client.userSessionID = event.request.sessionId

            val customFields = mapOf(
                "product" to event.request.productArea.code,
                "session_id" to event.request.sessionId,
                "app_name" to appConfig.appName,
                "app_version" to appConfig.appVersion,
                "sdk_version" to SDK_VERSION
            ).removeNull(false)

            for ((key, value) in customFields) {
                // Each remaining field is written to the client and, when a callback is registered
                // in the store, also reported to it; with no callback only the client is updated.
                client.customFields[key] = value
                callbackStore.callback?.logEvent("SetCustomField", mapOf(key to value))
            }

            logHandler.log(
                InfoEvent.SDK_REQUEST_GEOLOCATION_FROM_VELVETEC,
                event.request.flowIdentifier,
                IAttributeProvider {
                    // The license is shortened with ellipsizeMiddle for logging, while setLicense
                    // below receives the full value.
                    mapOf(
                        "licenseString" to event.request.license.ellipsizeMiddle(),
                        "userId" to event.request.userId,
                        "customFields" to customFields
                    )
                }
            )

            try {
                client.setLicense(event.request.license)
            } catch (e: VelveTecClientException) {
                handleVelveTecClientException(event, e)
                // Returning stops the flow: a rejected license means requestGeolocation is never
                // called, and the outer catch is not reached, so the failure is reported once.
                return
            }
            bus.post(
                LogEvent(
                    "ExecuteVelveTecClientRequest",
                    mapOf(
                        "message" to "VelveTec geolocate",
                        "reason" to event.request.flowIdentifier.reason,
                        "licenseName" to event.request.licenseName,
                        "region" to event.request.region,
                        "product" to event.request.productArea.code,
                        "sessionId" to event.request.sessionId
                    )
                )
            )
            // When the flag is on, requestGeolocation runs on the background looper. An exception
            // thrown inside the posted block is caught and reported within that block.
            if (shouldTryUsingBackgroundThread) {
                // post returns at once, so on() finishes on the main thread before the request
                // starts; the lambda keeps the client and event for later.
                handler?.post {
                    try {
                        client.requestGeolocation()
                    } catch (e: VelveTecClientException) {
                        handleVelveTecClientException(event, e)
                    }
                }
            } else client.requestGeolocation()
        } catch (e: VelveTecClientException) {
            // A VelveTecClientException from any earlier step is reported the same way as a
            // license failure.
            handleVelveTecClientException(event, e)
        }
    }

    /**
     * Reports a client exception by logging its code, which is null when the exception has none,
     * then posting VelveTecFailure and VelveTecExceptionThrown in that order.
     */
    private fun handleVelveTecClientException(event: ExecuteVelveTecClientRequest, e: VelveTecClientException) {
        logHandler.log(
            ErrorEvent.VELVETEC_CLIENT_EXCEPTION,
            event.flowIdentifier,
            IAttributeProvider {
                mapOf(
                    "errorCode" to e.code?.code,
                )
            }
        )
        // Posted directly, not inside GeolocationClientResponse as VelveTecListener does for
        // callback failures.
        bus.post(VelveTecFailure(e.code, e.message, event.flowIdentifier))
        bus.post(VelveTecExceptionThrown(e))
    }
}
