package com.cylanix.libs.geolocationsdk.store

/**
 * Holds the license name for later use during the location flow.
 */
interface ILicenseNameStore {
    /**
     * The license name; must be set before it is read
     */
    var licenseName: String

    /**
     * Ascertains whether the license name has already been set / retrieved.
     */
    fun hasLicenseName(): Boolean
}
