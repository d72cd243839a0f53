// Stand-in for Amplitude Experiment's Android client (not served by Maven Central): one client per instance name.
package com.amplitude.experiment

import android.app.Application

object Experiment {
    private val instances = HashMap<String, ExperimentClient>()

    @JvmStatic
    @Synchronized
    fun initialize(application: Application, apiKey: String, config: ExperimentConfig): ExperimentClient =
        instances.getOrPut(config.instanceName) { ExperimentClient(apiKey, config) }
}
