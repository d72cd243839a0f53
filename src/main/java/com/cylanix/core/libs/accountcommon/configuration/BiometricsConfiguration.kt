/*
 * Parsed biometrics settings. Fit-for-play is either NotEnabled or Enabled with five display
 * strings, any of which may be empty.
 */
package com.cylanix.core.libs.accountcommon.configuration

data class BiometricsConfiguration(
    val fitForPlay: FitForPlay
) {
    sealed interface FitForPlay {
        object NotEnabled : FitForPlay
        data class Enabled(
            val title: String,
            val description: String,
            val positiveCta: String,
            val negativeCta: String,
            val footnote: String
        ) : FitForPlay
    }
}
