package com.cylanix.libs.geolocationsdk.featureflagging

import java.util.Locale

/**
 * Class representing the value of a feature flag.
 */
public enum class FeatureFlagValue(
    private val asString: String,
    public val asBoolean: Boolean,
) {
    ENABLED(asString = "enabled", asBoolean = true),
    DISABLED(asString = "disabled", asBoolean = false);

    public companion object {
        public operator fun invoke(
            stringValue: String?,
            default: FeatureFlagValue,
        ): FeatureFlagValue {
            // Matching ignores case, and "on" also counts as ENABLED. A null, "off" or any other
            // string returns default.
            return when (stringValue?.lowercase(Locale.getDefault())) {
                "enabled", "on" -> ENABLED
                "disabled" -> DISABLED
                else -> default
            }
        }
    }

    /**
     * Returns the String of the feature flag used in Amplitude.
     *
     * @return A String version of the feature flag.
     */
    public fun getAsString(): String {
        // Gives "enabled" or "disabled", which the parser at invoke reads back to the same
        // constant.
        return asString
    }
}
