/*
 * Defines a single license name that can be set, read and checked for presence.
 */
package com.cylanix.sportsbook.data

interface LicenseNameStore {

    fun getLicenseName(): String
    fun hasLicenseName(): Boolean
    fun setLicenseName(licenseName: String)

}
