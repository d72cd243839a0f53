/*
 * Contract for an optional license name and a check for whether one is present.
 */
package com.cylanix.android.awgeolocation.store

import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore

interface ILicenseNameStore {
    fun hasLicenseName(): Boolean
    var licenseName: String?
}
