/*
 * Each entry pairs a solution key with its doc class and an optional feature flag. The companion
 * object resolves entries from keys and filters them by flag state at runtime.
 */
package com.cylanix.libs.geolocationsdk.config

import com.cylanix.libs.geolocationsdk.docs.VelveTecSolutionDoc
import com.cylanix.libs.geolocationsdk.docs.RadarSolutionDoc
import com.cylanix.libs.geolocationsdk.docs.SolutionDoc
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager

/**
 * Geolocation solutions known to the SDK; a solution with a feature flag is only supported while that flag is on.
 */
enum class SupportedSolutions(
    val solutionKey: String,
    val solutionDoc: Class<out SolutionDoc>,
    val featureFlag: FeatureFlag? = null,
) {
    VelveTec("VELVETEC_BASE", VelveTecSolutionDoc::class.java),
    Radar("RADAR", RadarSolutionDoc::class.java, FeatureFlag.GeolocationUmRadar);

    companion object {
        /**
         * The match ignores case, so "radar" yields Radar. A null or unknown key matches no entry,
         * and first then throws NoSuchElementException.
         */
        fun fromSolutionKey(key: String?): SupportedSolutions = values().first { it.solutionKey.equals(key, true) }

        fun getSupportedSolutions(featureFlagManager: IFeatureFlagManager): List<SupportedSolutions> {
            // Entries without a flag, such as VelveTec, always pass. Radar passes only while
            // GeolocationUmRadar reads true through asBoolean.
            return values().filter { it.featureFlag == null || featureFlagManager.getFeatureFlagValue(it.featureFlag!!).asBoolean }
        }
    }
}
