package com.cylanix.libs.geolocationsdk.events

/**
 * Reason for requesting a license.
 */
enum class LicenseRequestReason {
    UNKNOWN_LICENSE, // we don't know what our license is
    NEW_LICENSE_EXPIRY,
    /**
     * Overlaps GC_LICENSE_INVALID, which covers the `invalid_uuid` response rather than a 401.
     */
    GC_LICENSE_UNAUTH, // 401/invalid UUID got back from GC
    LOCAL_CACHE_EXPIRY, // the license we have is locally cached and expired
    GC_LICENSE_EXPIRY, // the `expired` response from velvetec
    GC_LICENSE_INVALID, // the `invalid_uuid` response from velvetec
    OLD_LICENSE_UNRECOGNISED
}
