/*
 * Holds the license name in a lateinit property with an is-set check.
 */
package com.cylanix.libs.geolocationsdk.store

class LicenseNameStore : ILicenseNameStore {
    /**
     * Reading before assignment throws; check hasLicenseName first.
     */
    override lateinit var licenseName: String

    override fun hasLicenseName(): Boolean {
        return ::licenseName.isInitialized
    }
}
