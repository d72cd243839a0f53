/*
 * Describes a flag by its Amplitude key and the value used when none is fetched.
 */
package com.cylanix.libs.geolocationsdk.featureflagging

public interface IFeatureFlag {
    public val key: String
    public val default: FeatureFlagValue
}
