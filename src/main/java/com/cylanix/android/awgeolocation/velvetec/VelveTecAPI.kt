/*
 * Subscribes to ExecuteVelveTecRequest on the main thread and runs one geolocation per event
 * through the cached client from VelveTecClientFactory. Each request reconfigures that shared
 * client in order: listeners, user, reason, session, custom fields and license, then calls
 * requestGeolocation. The event listener is wrapped in FlowAwareVelveTecListenerWrapper so that
 * callbacks for this request carry its flow. Client exceptions become bus events instead of being
 * thrown, so a failed request shows up as VelveTecFailure plus VelveTecExceptionThrown.
 */
package com.cylanix.android.awgeolocation.velvetec

import com.cylanix.android.awgeolocation.config.AppConfig
import com.cylanix.android.awgeolocation.events.VelveTecFailure
import com.cylanix.android.awgeolocation.events.LogEvent
import com.cylanix.android.awgeolocation.logging.ErrorEvent
import com.cylanix.android.awgeolocation.logging.IAttributeProvider
import com.cylanix.android.awgeolocation.logging.ILogHandler
import com.cylanix.android.awgeolocation.logging.InfoEvent
import com.cylanix.android.awgeolocation.store.ICallbackStore
import com.cylanix.android.awgeolocation.usecases.ExecuteVelveTecRequest
import com.cylanix.libs.geolocationsdk.usecases.VelveTecExceptionThrown
import com.cylanix.android.awgeolocation.utils.ellipsizeMiddle
import com.cylanix.android.awgeolocation.utils.removeNull
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.awsdkutils.eventbus.ThreadType
import com.velvetec.client.VelveTecClientDeviceConfigListener
import com.velvetec.client.VelveTecClientException
import com.velvetec.client.VelveTecClientListener
import com.velvetec.client.VelveTecClientStopUpdatingListener

class VelveTecAPI(
    private val bus: StickyEventBus,
    private val clientFactory: VelveTecClientFactory,
    private val stopListener: VelveTecClientStopUpdatingListener,
    private val eventListener: VelveTecClientListener,
    private val deviceListener: VelveTecClientDeviceConfigListener,
    private val callbackStore: ICallbackStore,
    private val appConfig: AppConfig,
    private val logHandler: ILogHandler,
) {

    init {
        // Registers on construction so that on(ExecuteVelveTecRequest) receives events from the
        // bus.
        bus.register(this)
    }

    /**
     * Logs the error code, then posts both a flow-tagged VelveTecFailure and a
     * VelveTecExceptionThrown carrying the raw exception.
     */
    private fun handleVelveTecClientException(request: ExecuteVelveTecRequest, e: VelveTecClientException) {
        logHandler.log(
            ErrorEvent.VELVETEC_CLIENT_EXCEPTION,
            request.flowIdentifier,
            IAttributeProvider { mapOf("errorCode" to e.code?.code) }
        )
        bus.post(VelveTecFailure(e.code, e.message, request.flowIdentifier))
        bus.post(VelveTecExceptionThrown(e))
    }

    /**
     * Configures the shared client and starts one geolocation. A VelveTecClientException is
     * reported through handleVelveTecClientException and never propagates.
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(event: ExecuteVelveTecRequest) {
        try {
            // The factory hands back the same client every time, so settings made below stay on it
            // for the next request unless overwritten.
            val client = clientFactory.get(appConfig.context)

            // Posted before any client setup, so this log appears even if a later setter throws.
            bus.post(LogEvent("ExecuteGeolocation: ${event.request.flowIdentifier.reason}"))

            client.setStopUpdatingListener(stopListener)
            // A new wrapper per request pins this request's flowIdentifier; it is copied onto the
            // listener only when a callback fires and the listener is a VelveTecListener.
            client.setEventListener(FlowAwareVelveTecListenerWrapper(eventListener, event.request.flowIdentifier))
            client.setDeviceConfigEventListener(deviceListener)
            client.setUserId(event.request.userId)
            client.setGeolocationReason(event.request.flowIdentifier.reason)
            client.setUserSessionID(event.request.sessionId)

            // The map passes through removeNull(false), and that same result is both applied to
            // the client and logged below.
            val customFields = mapOf(
                "product" to event.request.productArea.code,
                "session_id" to event.request.sessionId,
                "app_name" to appConfig.appName,
                "app_version" to appConfig.appVersion,
                "sdk_version" to "5.0.7"
            ).removeNull(false)

            customFields.forEach { entry ->
                client.customFields[entry.key] = entry.value
                // A registered host callback sees each custom field as its own SetCustomField
                // event.
                callbackStore.getCallback()?.logEvent(
                    "SetCustomField",
                    mapOf(entry.key to entry.value),
                )
            }

            logHandler.log(
                InfoEvent.SDK_REQUEST_GEOLOCATION_FROM_VELVETEC,
                event.request.flowIdentifier,
                IAttributeProvider {
                    // The license is logged only in ellipsizeMiddle form, while the full value
                    // goes to setLicense.
                    mapOf(
                        "licenseString" to event.request.license.ellipsizeMiddle(),
                        "userId" to event.request.userId,
                        "customFields" to customFields,
                    )
                },
            )

            // The inner catch makes a setLicense failure return early, skipping the
            // ExecuteVelveTecRequest log and requestGeolocation.
            try {
                client.setLicense(event.request.license)
            } catch (exception: VelveTecClientException) {
                return handleVelveTecClientException(event, exception)
            }

            bus.post(
                LogEvent(
                    "ExecuteVelveTecRequest",
                    mapOf(
                        "message" to "VelveTec geolocate",
                        "reason" to event.request.flowIdentifier.reason,
                        "licenseName" to event.request.licenseName,
                        "region" to event.request.region,
                        "product" to event.request.productArea.code,
                        "sessionId" to event.request.sessionId,
                    ),
                ),
            )

            // This only starts the request; the outcome is delivered through the listeners set
            // above rather than returned.
            client.requestGeolocation()
        } catch (exception: VelveTecClientException) {
            // Catches VelveTecClientException from any step above, so the subscriber returns
            // normally after reporting it.
            handleVelveTecClientException(event, exception)
        }
    }
}
