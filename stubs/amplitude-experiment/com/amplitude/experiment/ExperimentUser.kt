// Stand-in for Amplitude Experiment's Android client (not served by Maven Central): the user flags are fetched for.
package com.amplitude.experiment

class ExperimentUser(val deviceId: String?, val userId: String?, val userProperties: Map<String, Any?> = emptyMap()) {
    class Builder {
        private var deviceId: String? = null
        private var userId: String? = null
        fun deviceId(deviceId: String?) = apply { this.deviceId = deviceId }
        fun userId(userId: String?) = apply { this.userId = userId }
        private val userProperties = linkedMapOf<String, Any?>()
        fun userProperty(key: String, value: Any?) = apply { userProperties[key] = value }
        fun build() = ExperimentUser(deviceId, userId, userProperties.toMap())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
