/*
 * Holds the name in a lateinit field. hasLicenseName reports whether it has been set, and
 * getLicenseName throws if called before setLicenseName.
 */
package com.cylanix.sportsbook.data

class LicenseNameStoreImpl : LicenseNameStore {

    private lateinit var licenseName: String

    override fun getLicenseName(): String {
        return licenseName
    }

    override fun hasLicenseName(): Boolean {
        return ::licenseName.isInitialized
    }

    override fun setLicenseName(licenseName: String) {
        this.licenseName = licenseName
    }

}
