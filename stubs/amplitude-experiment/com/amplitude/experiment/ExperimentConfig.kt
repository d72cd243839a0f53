// Stand-in for Amplitude Experiment's Android client (not served by Maven Central): client settings.
package com.amplitude.experiment

class ExperimentConfig(
    val instanceName: String,
    val serverUrl: String,
    val automaticExposureTracking: Boolean,
    val fetchOnStart: Boolean,
    val retryFetchOnFailure: Boolean,
    val fetchTimeoutMillis: Long = 10_000,
    val automaticFetchOnAmplitudeIdentityChange: Boolean = false,
) {
    class Builder {
        private var instanceName = "\$default_instance"
        private var serverUrl = DEFAULT_SERVER_URL
        private var automaticExposureTracking = true
        private var fetchOnStart = true
        private var retryFetchOnFailure = true
        private var fetchTimeoutMillis = 10_000L
        private var automaticFetchOnAmplitudeIdentityChange = false
        fun instanceName(name: String) = apply { instanceName = name }
        fun serverUrl(url: String) = apply { serverUrl = url }
        fun automaticExposureTracking(on: Boolean) = apply { automaticExposureTracking = on }
        fun fetchOnStart(on: Boolean) = apply { fetchOnStart = on }
        fun retryFetchOnFailure(on: Boolean) = apply { retryFetchOnFailure = on }
        fun fetchTimeoutMillis(millis: Long) = apply { fetchTimeoutMillis = millis }
        fun automaticFetchOnAmplitudeIdentityChange(on: Boolean) = apply { automaticFetchOnAmplitudeIdentityChange = on }
        fun build() = ExperimentConfig(instanceName, serverUrl, automaticExposureTracking, fetchOnStart, retryFetchOnFailure,
            fetchTimeoutMillis, automaticFetchOnAmplitudeIdentityChange)
    }

    companion object {
        /** Where variants are fetched; the system property `amplitude.experiment.serverUrl` overrides it. */
        val DEFAULT_SERVER_URL: String
            get() = System.getProperty("amplitude.experiment.serverUrl") ?: "https://api.lab.amplitude.com"

        @JvmStatic
        fun builder() = Builder()
    }
}
