/*
 * A fixed set of six reasons, compared by identity and carrying no values.
 */
package com.cylanix.sportsbook.events

enum class LicenseRequestReason {
    UNKNOWN_LICENSE, GC_LICENSE_UNAUTH, LOCAL_CACHE_EXPIRY, GC_LICENSE_EXPIRY, GC_LICENSE_INVALID, OLD_LICENSE_UNRECOGNISED
}
