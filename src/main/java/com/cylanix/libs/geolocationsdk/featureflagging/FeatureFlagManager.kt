/*
 * Connects the SDK to Amplitude Experiment feature flags and reports what it finds. Initialisation
 * picks a per-environment instance name and creates an Amplitude analytics client and an
 * experiment client under that name. It then clears the experiment client's stored variants and
 * fetches flags for the device on an IO coroutine; when that fetch ends, whether or not it
 * succeeds, it sends CompleteInitializeAmplitude to the state manager. Flag reads go to the
 * experiment client and fall back to each flag's default. Logs and the device ID go to the last
 * registered handler and are dropped if none is registered.
 */
package com.cylanix.libs.geolocationsdk.featureflagging

import android.app.Application
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.ExperimentConfig
import com.amplitude.experiment.ExperimentUser
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.config.GeolocationConfig
import com.cylanix.libs.geolocationsdk.logging.DeviceID
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManagerEvent
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManagerState
import dagger.Lazy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class FeatureFlagManager(
    private val appConfig: AppConfig,
    private val deviceID: DeviceID,
    private val sdkStateManager: Lazy<ISDKStateManager>,
) : IFeatureFlagManager, IAttributeProvider {

    /**
     * Stays null until register is called, and log and notifyDeviceIDSet do nothing while it is
     * null, so register must come before initialisation for those messages to be seen.
     */
    private var actionHandler: IFeatureFlagLogHandler? = null
    /**
     * While this is null before initialisation, every flag read returns the flag's default and
     * getAttributes reports all flags as using defaults.
     */
    internal var amplitudeExperimentClient: ExperimentClient? = null

    override fun getAttributes(): Map<String, Any> = mapOf(
        "featureFlags" to mapOf("flags" to getFlagAttributesMap()),
    )

    override fun register(actionHandler: IFeatureFlagLogHandler) {
        this.actionHandler = actionHandler
    }

    /**
     * Initialises Amplitude and starts fetching the feature flags for this [config]
     */
    override fun initializeAmplitude(config: GeolocationConfig) =
        initializeAmplitudeExperimentSDK(config = config)

    override fun getFeatureFlagValue(
        flag: IFeatureFlag,
    ): FeatureFlagValue {
        // In these states the read still goes ahead; only a log entry records that flags may not
        // be ready yet.
        val currentState = sdkStateManager.get().getCurrentState()
        if (currentState is SDKStateManagerState.Idle ||
            currentState is SDKStateManagerState.ExperimentClientStarting
        ) {
            log(
                "Feature Flags Not Ready",
                mapOf(
                    "currentState" to currentState.toString(),
                    "flagKey" to flag.key,
                ),
            )
        }

        val featureFlag = amplitudeExperimentClient?.variant(flag.key)
        // Matches the variant's text without regard to case: "On" gives ENABLED, "disabled" gives
        // DISABLED, and a missing client, a missing variant or any other text such as "off" gives
        // flag.default.
        return FeatureFlagValue(featureFlag?.value, flag.default)
    }

    internal fun initializeAmplitudeExperimentSDK(
        config: GeolocationConfig,
    ) {
        val environment = config.environment

        // Any environment other than Prod and Staging uses the Dev instance name, and the same
        // name is passed to both Amplitude clients.
        val instanceName = when (environment) {
            Environment.Prod -> "Android_GeolocationExperimentProd"
            Environment.Staging -> "Android_GeolocationExperimentStaging"
            else -> "Android_GeolocationExperimentDev"
        }

        initialiseAmplitudeClient(config.environment, instanceName)
        amplitudeExperimentClient = createAmplitudeExperimentClient(
            config.environment,
            instanceName,
        )
        // Clears the variants the experiment client has kept, so reads made before the new fetch
        // finishes do not return results from an earlier fetch.
        amplitudeExperimentClient?.clear()

        val deviceIDString = deviceID.ID
        // The fetch runs even without a device ID and then uses "NO_ID" as the device ID; only the
        // handler notification below needs a real one.
        getFeatureFlagsFromAmplitude(deviceIDString ?: "NO_ID", config)
        if (deviceIDString != null) {
            notifyDeviceIDSet(deviceIDString)
        }
    }

    private fun getFeatureFlagsFromAmplitude(
        deviceID: String,
        geolocationConfiguration: GeolocationConfig,
    ) {
        val coroutineContext: CoroutineContext = Dispatchers.IO

        // The scope only serves this single fetch and is cancelled once it is done.
        val coroutineScope = CoroutineScope(coroutineContext)
        coroutineScope.launch {
            retrieveFlags(deviceID = deviceID, geolocationConfiguration = geolocationConfiguration)
            coroutineScope.cancel()
        }
    }

    private fun notifyDeviceIDSet(
        deviceID: String,
    ) {
        actionHandler?.handleDeviceIDSet(deviceID)
    }

    private suspend fun retrieveFlags(
        deviceID: String,
        geolocationConfiguration: GeolocationConfig,
    ): Boolean {
        val user =
            ExperimentUser.builder().deviceId(deviceID).build()
        try {
            // get() waits on the fetch's Future, and any exception from fetch or get is caught and
            // logged with logToDatadog set.
            amplitudeExperimentClient?.fetch(user)?.get()
        } catch (e: Exception) {
            log(
                name = ErrorEvent.AMPLITUDE_READ_EXCEPTION.eventName,
                properties = mapOf(
                    "errorMessage" to e.toString(),
                ),
                logToDatadog = true,
            )
        }
        // Sent after both success and failure, so the state manager learns that initialisation
        // finished even when no flags were fetched.
        sdkStateManager.get().sendEvent(
            SDKStateManagerEvent.CompleteInitializeAmplitude(
                config = geolocationConfiguration,
            ),
        )
        return true
    }

    private fun log(
        name: String,
        properties: Map<String, String>,
        logToDatadog: Boolean = false,
    ) {
        actionHandler?.handleFeatureFlagManagerLog(
            name,
            properties,
            logToDatadog,
        )
    }

    internal fun createAmplitudeExperimentClient(
        environment: Environment,
        instanceName: String,
        ): ExperimentClient {
        val deploymentKey = when (environment) {
            Environment.Prod -> "YOUR_PROD_DEPLOYMENT_KEY"
            Environment.Staging -> "YOUR_STAGING_DEPLOYMENT_KEY"
            else -> "YOUR_DEV_DEPLOYMENT_KEY"
        }

        // Fetch-on-start is off because the only fetch is the explicit one in retrieveFlags, and
        // exposure tracking is off as well; retryFetchOnFailure lets the client retry failed
        // fetches.
        val experimentConfig = ExperimentConfig.builder()
            .instanceName(instanceName)
            .automaticExposureTracking(false)
            .fetchOnStart(false)
            .retryFetchOnFailure(true)
            .build()

        return Experiment.initialize(
            appConfig.context.applicationContext as Application,
            deploymentKey,
            experimentConfig,
        )
    }

    private fun getFlagAttributesMap(): Map<String, Any> {
        val flags = amplitudeExperimentClient?.all()

        // Builds one entry per FeatureFlag constant. A fetched value is reported as its raw text,
        // e.g. "on", with isUsingDefault false. With no fetched value, the default's string
        // ("enabled" or "disabled") is reported with isUsingDefault true.
        return FeatureFlag.values().associate { featureFlag ->
            featureFlag.key to (flags?.get(featureFlag.key)?.value?.let {
                mapOf(
                    "value" to it,
                    "isUsingDefault" to false,
                )

            } ?: mapOf(
                "value" to featureFlag.default.getAsString(),
                "isUsingDefault" to true,
            ))
        }
    }

    internal fun initialiseAmplitudeClient(
        environment: Environment,
        instanceName: String,
        ) {
        val apiKey = when (environment) {
            Environment.Prod -> "YOUR_PROD_API_KEY"
            Environment.Staging -> "YOUR_STAGING_API_KEY"
            else -> "YOUR_DEV_API_KEY"
        }

        val config = Configuration(
            apiKey = apiKey,
            context = appConfig.context.applicationContext as Application,
            instanceName = instanceName,
            autocapture = emptySet()
        )

        Amplitude(config)
    }
}
