// Stand-in for Amplitude Experiment's Android client (not served by Maven Central): the user flags are fetched for.
package com.amplitude.experiment

class ExperimentUser(val deviceId: String?, val userId: String?) {
    class Builder {
        private var deviceId: String? = null
        private var userId: String? = null
        fun deviceId(deviceId: String?) = apply { this.deviceId = deviceId }
        fun userId(userId: String?) = apply { this.userId = userId }
        fun build() = ExperimentUser(deviceId, userId)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
