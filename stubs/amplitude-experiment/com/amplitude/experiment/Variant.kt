// Stand-in for Amplitude Experiment's Android client (not served by Maven Central): a flag's variant.
package com.amplitude.experiment

data class Variant(val value: String? = null, val payload: Any? = null)
