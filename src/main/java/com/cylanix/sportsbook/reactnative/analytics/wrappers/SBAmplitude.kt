/*
 * Keeps process-wide Amplitude analytics and experiment state behind static calls, and turns
 * fetched experiment variants into a JSON object of flags that other code reads. startAmplitude
 * must run first, because it creates the analytics instance and then the experiment client that
 * fetchAmplitudeExperiments needs. Each fetch runs on a BackgroundTaskExecutor and converts every
 * variant into a value and payload pair. On completion it decides whether to replace the shared
 * flags, logs timing and errors to AppMonitor, and reports to an optional callback. The shared
 * flags are read through getSharedFlags and stringExperiments and are written only inside
 * fetchAmplitudeExperiments.
 */
package com.cylanix.sportsbook.reactnative.analytics.wrappers

import android.app.Application
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.ExperimentConfig
import com.amplitude.experiment.ExperimentUser
import com.amplitude.experiment.Variant
import com.facebook.react.bridge.ReadableMap
import com.cylanix.sportsbook.BackgroundTaskExecutor
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.analytics.LogLevel
import org.json.JSONObject
import java.util.Calendar
import kotlin.text.Regex

class SBAmplitude {

    companion object {
        @JvmStatic
        fun getInstance(): Amplitude? {
            return amplitude
        }

        @JvmStatic
        fun getDeviceId(): String? {
            return amplitude?.getDeviceId()
        }

        @JvmStatic
        fun getSessionId(): String? {
            return amplitude?.sessionId?.toString()
        }

        @JvmStatic
        fun getSharedFlags(): JSONObject {
            return sharedExperiments
        }

        @JvmStatic
        fun stringExperiments(): String {
            return if (sharedExperiments?.length() == 0) (emptyExperiments().toString()) else sharedExperiments.toString()
        }

        @JvmStatic
        fun optimisticallyFetchExperiments(forRegion: String?) {
            // The OPTIMISTIC tag means a failure keeps the flags already shared. A success
            // replaces them only when none are shared yet, and no callback is notified.
            fetchAmplitudeExperiments(forRegion, "OPTIMISTIC", null)
        }

        @JvmStatic
        fun setExposureEvents(flagExposure: ReadableMap) {
            // Track flag exposure events
            val amplitudeInstance = getInstance() ?: return
            // Entries whose value is not a map with a string "value" are skipped. For example,
            // {"flagA": {"value": "on", "payload": true}} tracks one event with flag_key flagA,
            // variant on and payload true.
            for ((key, variant) in flagExposure.entryIterator) {
                val variantMap = variant as? ReadableMap
                val variantValue = variantMap?.getString("value") ?: continue
                // Reading through the hash map lets the payload be any type, and it is null when
                // absent.
                val payloadValue = variantMap.toHashMap()["payload"]

                // The backslash escapes the dollar sign so the event name is the literal
                // "$exposure" rather than a string template.
                amplitudeInstance.track(
                    "\$exposure",
                    mapOf(
                        "flag_key" to key,
                        "variant" to variantValue,
                        "payload" to payloadValue
                    )
                )
            }
        }

        @JvmStatic
        fun startAmplitude(application: Application) {
            // Replaces any earlier instance if called again. minIdLength of 1 accepts
            // one-character IDs, and session start and end events are not tracked automatically.
            amplitude = Amplitude(
                Configuration(
                    apiKey = "YOUR_AMPLITUDE_API_KEY",
                    context = application,
                    minIdLength = 1,
                    trackingSessionEvents = false
                )
            )
            startAmplitudeExperiments(application)
        }

        @JvmStatic
        private fun startAmplitudeExperiments(application: Application) {
            // Identity changes do not trigger a refetch, so a region change needs an explicit
            // fetchAmplitudeExperiments call.
            experimentClient = Experiment.initialize(
                application,
                "YOUR_EXPERIMENT_DEPLOYMENT_KEY",
                ExperimentConfig.builder()
                    .fetchOnStart(true)
                    .fetchTimeoutMillis(experimentFetchTimeout) // 1 second
                    .automaticFetchOnAmplitudeIdentityChange(false)
                    .build()
            )
        }

        // Fetches the experiment variants in the background and reports the outcome to the callback
        @JvmStatic
        fun fetchAmplitudeExperiments(
            forRegion: String?,
            caller: String,
            callback: ((JSONObject, Boolean, String?) -> Unit)?
        ) {
            var callbackError: String? = null
            var user: ExperimentUser? = null
            // The start time is taken on the calling thread before the task is queued, so the
            // logged Duration includes any wait in the executor.
            val startTime = Calendar.getInstance().timeInMillis

            BackgroundTaskExecutor().execute(
                {
                    val amplitudeClient = experimentClient
                    if (amplitudeClient == null) {
                        sharedExperiments = emptyExperiments()
                        // error() throws IllegalStateException, which ends the task before any
                        // fetch; the shared flags have already been cleared.
                        error("Failed to create experiment client")
                    }
                    if (forRegion != null) {
                        // The region is lowercased into the "User Location" property, so "NJ"
                        // becomes "nj". Without a region the user stays null.
                        val userBuilder = ExperimentUser.builder().userProperty(
                            userLocationProperty, forRegion.lowercase()
                        )
                        user = userBuilder.build()
                    }

                    val future = amplitudeClient.fetch(user)
                    // get() blocks the background thread until the fetch finishes, and any failure
                    // is thrown out of the task.
                    val client = future.get()
                    val experiments = client.all().entries

                    // The lambda's last expression is this new object, so its result is a fresh
                    // map from flag key to parsed variant.
                    emptyExperiments().apply {
                        for ((key, variant) in experiments) {
                            val variantFlags = parseExperimentVariant(variant)
                            put(key, variantFlags)
                        }
                    }
                },
                object : BackgroundTaskExecutor.BackgroundTaskCallback<JSONObject> {
                    override fun onError(e: Exception) {
                        // An optimistic fetch keeps the flags already shared
                        if (caller != "OPTIMISTIC") {
                            sharedExperiments = emptyExperiments()
                        }

                        callbackError = e?.localizedMessage
                        completeFetch(
                            "AmplitudeExperimentsTime",
                            sharedExperiments.length(),
                            startTime,
                            callbackError
                        )

                        callback?.invoke(sharedExperiments, true, callbackError)
                        logFetchErrorToDataDog(
                            errorMessage = callbackError,
                            userLocation = forRegion,
                            caller = caller
                        )
                    }

                    override fun onComplete(result: JSONObject) {
                        // An empty result never touches the shared flags, whatever the caller. The
                        // callback gets a fresh empty object instead.
                        if (result.length() == 0) {
                            callbackError = "No experiments found"
                            logFetchErrorToDataDog(
                                errorMessage = "No experiments found",
                                userLocation = forRegion ?: "",
                                caller = caller
                            )

                            completeFetch(
                                "AmplitudeExperimentsTime",
                                0,
                                startTime,
                                callbackError
                            )

                            callback?.invoke(
                                emptyExperiments(),
                                false,
                                callbackError
                            )

                            return
                        }

                        // Example: an optimistic fetch returning 3 flags while 5 are already
                        // shared keeps the 5 and logs FlagsCount 5, yet the callback still
                        // receives the 3.
                        if (caller != "OPTIMISTIC" || sharedExperiments.length() == 0) {
                            sharedExperiments = result
                        }

                        completeFetch("AmplitudeExperimentsTime", sharedExperiments.length(), startTime)

                        callback?.invoke(result, true, callbackError)
                    }
                })
        }

        private fun parseExperimentVariant(variant: Variant): JSONObject {
            val experimentData = JSONObject()
            val variantValue = variant.value ?: ""
            val uppercaseVariant = variantValue.uppercase()
            // matches() needs the whole string to be one uppercase letter. So "b" takes the
            // variant payload, or false when there is none. Any other value gets a boolean: "on"
            // and "enabled" give true, while "off" or an empty value give false.
            val payload =
                if (uppercaseVariant.matches(multivariantRegex)) variant.payload ?: false
                else (uppercaseVariant in enabledExperimentStrings)
            // The value is stored as received, not uppercased, and is empty when the variant has
            // none.
            experimentData.put("value", variantValue)
            experimentData.put("payload", payload)
            return experimentData
        }

        private fun logFetchErrorToDataDog(
            errorMessage: String?,
            userLocation: String?,
            caller: String
        ) {
            // A null message is logged as empty and a null location as "unknown".
            AppMonitor.instance.logEvent(
                "AmplitudeExperimentsError",
                mapOf(
                    "ErrorMessage" to (errorMessage ?: ""),
                    userLocationProperty to (userLocation?.lowercase() ?: "unknown"),
                    "AmplitudeRequestFrom" to caller
                ),
                HandlingHint.DATADOG,
                LogLevel.ERROR,
            )
        }

        /**
         * A new object on each call means callers never share one mutable instance.
         */
        private fun emptyExperiments(): JSONObject = JSONObject()

        private fun completeFetch(
            logEventName: String,
            flagsCount: Int,
            startTime: Long,
            errorMessage: String? = null
        ) {
            val endTime = Calendar.getInstance().timeInMillis
            // Duration is in milliseconds since startTime, and AmplitudeEnabled is always logged
            // as true.
            AppMonitor.instance.logEvent(
                logEventName,
                mapOf(
                    "FlagsCount" to flagsCount,
                    "Duration" to endTime - startTime,
                    "AmplitudeEnabled" to true,
                    "ErrorMessage" to (errorMessage ?: "")
                ),
                HandlingHint.DATADOG,
                LogLevel.INFO
            )
        }

        private var experimentClient: ExperimentClient? = null

        // Typically defaulted to empty JSONObject; must ensure nothing outside of class
        // refers to null
        private var sharedExperiments = JSONObject()

        private var amplitude: Amplitude? = null
        /**
         * Used with matches(), so it accepts exactly one uppercase letter, never a longer string.
         */
        private val multivariantRegex = Regex("[A-Z]")
        private val enabledExperimentStrings = arrayOf("ON", "ENABLED")
        /**
         * Milliseconds.
         */
        private const val experimentFetchTimeout: Long = 1000

        private val userLocationProperty = "User Location"
    }

}
