/*
 * Contract for caching license documents by region and product area, and reading back the license
 * string or its expiry. Reads return null when nothing is stored for that pair.
 */
package com.cylanix.android.awgeolocation.store

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.android.awgeolocation.docs.VelveTecLicenseDoc
import java.util.Date

interface ILicenseStore {
    fun getLicense(region: String, productArea: ProductArea): String?
    fun getLicenseExpiry(region: String, productArea: ProductArea): Date?
    fun storeLicenseData(licenseDoc: VelveTecLicenseDoc)
    fun forgetLicenseData(region: String, productArea: ProductArea)
}
