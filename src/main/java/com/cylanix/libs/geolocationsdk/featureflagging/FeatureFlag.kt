/*
 * Lists the feature flags the SDK reads, each pairing a lookup key string with a default value.
 */
package com.cylanix.libs.geolocationsdk.featureflagging

enum class FeatureFlag(
    override val key: String,
    override val default: FeatureFlagValue,
) : IFeatureFlag {

    /**
     * Defaults to enabled; when the manager reports it true, matchesRequest ignores licenseName.
     */
    VelveTecRequestsWithDifferentLicenseNameAreEquivalent(
        "geo-requests-with-different-license-name-are-equivalent",
        FeatureFlagValue.ENABLED,
    ),

    CalculateVelveTecRefreshDateFromDeviceTime(
        "calculate-velvetec-refresh-date-from-device-time",
        FeatureFlagValue.DISABLED,
    ),

    UseGeolocationServiceV2(
        "use-geolocation-service",
        FeatureFlagValue.DISABLED
    ),

    UseHandlerThreadForVelveTec(
        "android-use-handler-thread-for-velvetec",
        FeatureFlagValue.DISABLED
    ),

    GeolocationUmRadar(
        "wip-geolocation-um-radar",
        FeatureFlagValue.DISABLED,
    ),
}
